package app.work.constraints

/** androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet under the name the code imports. */
typealias EmitValue = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
