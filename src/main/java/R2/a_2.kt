package R2

import androidx.work.impl.constraints.ConstraintListener

/** androidx.work.impl.constraints.ConstraintListener under R8's name. */
typealias a_2 = ConstraintListener<Any?>

/** ConstraintListener.onConstraintChanged(state) under R8's name. */
fun ConstraintListener<Any?>.a(state: Any?) = onConstraintChanged(state)
