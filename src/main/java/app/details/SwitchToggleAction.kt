package app.details

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import runtime.uncheckedCast

/**
 * The select-all switch of a top bar ([SelectAllToggle]), for a state held untyped: [state] holds
 * the MutableState<Boolean> of the switch position.
 */
fun SwitchToggleAction(viewModel: MainViewModel, context: Context, state: MutableState<*>, kind: Int): (Boolean) -> Unit =
    SelectAllToggle(viewModel, context, uncheckedCast(state), kind)
