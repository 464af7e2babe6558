package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.util.ComposeViewHelpers
import runtime.uncheckedCast

/**
 * The terms dialog's consent options ("I Agree" / "I Disagree", ComposeViewHelpers.optionRadioGroup):
 * agreeing stores the consent, disagreeing asks to confirm the data-deletion request;
 * [isLandscape] is the dialog's landscape state.
 */
@Composable
fun AgreementOptions(context: Context, isTablet: Boolean, isLandscape: MutableState<Boolean>) =
    ComposeViewHelpers.optionRadioGroup(context, isTablet, uncheckedCast(isLandscape), currentComposer, 0)
