package app.details

import androidx.compose.runtime.MutableState
import runtime.uncheckedCast

/** app.settings.ui.DialogStateSetterLambda for a state held with an unknown value type. */
fun DialogStateSetterLambda(state: MutableState<*>, variant: Int): app.settings.ui.DialogStateSetterLambda =
    app.settings.ui.DialogStateSetterLambda(uncheckedCast(state), variant)
