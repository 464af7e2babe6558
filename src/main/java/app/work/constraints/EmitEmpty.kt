package app.work.constraints

/** androidx.work.impl.constraints.ConstraintsState.ConstraintsMet under the name the code imports. */
typealias EmitEmpty = androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
