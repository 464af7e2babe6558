package app.work.constraints

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec

/** androidx.work.impl.constraints.OnConstraintsStateChangedListener under the name the code imports. */
typealias ConstraintsListener = OnConstraintsStateChangedListener

/** OnConstraintsStateChangedListener.onConstraintsStateChanged(workSpec, state) under the name the code calls. */
fun OnConstraintsStateChangedListener.onStateChanged(workSpec: WorkSpec, state: ConstraintsState) =
    onConstraintsStateChanged(workSpec, state)
