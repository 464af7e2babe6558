package app.work.constraints

/** androidx.work.impl.constraints.ConstraintsState under the name the code imports. */
typealias EmitResult = androidx.work.impl.constraints.ConstraintsState
