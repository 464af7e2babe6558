/*
 * Wraps the remove-ads card as a value of type (Composer, Int) -> Unit. It holds every argument
 * ConsentDialogContent needs, so the settings list can invoke it later with its own composer. When
 * invoked, it either skips or forwards the stored fields, retyping the loosely typed states on the
 * way.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.media2.MainViewModel
import runtime.composeWith
import runtime.uncheckedCast

/**
 * The header of the settings list (LanguageSettingsContent): the remove-ads card
 * (ConsentDialogContent) in a gradient from [startColor] to [endColor]; [buttonScale] animates its
 * button, [noInternetState] opens the no-internet notice and [buttonHighlight] colours the button.
 */
class SettingsHeaderContent(
    private val cardColors: CardColors,
    private val cardElevation: CardElevation,
    private val startColor: Long,
    private val endColor: Long,
    private val imageWidth: Float,
    private val theme: SettingsModel,
    private val buttonWidth: Float,
    private val buttonHeight: Float,
    private val interactionSource: MutableInteractionSource,
    private val context: Context,
    private val purchaseState: MutableState<Any?>,
    private val mainViewModel: MainViewModel,
    private val noInternetState: MutableState<Any?>,
    private val buttonScale: State<Any?>,
    private val buttonHighlight: MutableState<Any?>,
    private val label: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This is Compose's skip check: when the low two bits of changed equal 2 and the composer
        // reports skipping, the previous output is kept and nothing is redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The content runs through composeWith with changed flags of 0, not the incoming ones.
        composeWith(composer, 0) {
            // The colours arrive as Longs. toULong keeps the bits, so a value made by
            // Color.value.toLong(), as SettingsScreen does, turns back into the same Color. The
            // Any? states are retyped with uncheckedCast to the parameter types
            // ConsentDialogContent declares.
            ConsentDialogContent(
                cardColors = cardColors,
                cardElevation = cardElevation,
                background = Color(startColor.toULong()),
                contentColor = Color(endColor.toULong()),
                elevation = imageWidth,
                uiText = theme,
                spacing = buttonWidth,
                padding = buttonHeight,
                interactionSource = interactionSource,
                context = context,
                onAccept = uncheckedCast(purchaseState),
                consentListener = mainViewModel,
                selectedState = uncheckedCast(noInternetState),
                elevationState = uncheckedCast(buttonScale),
                onClose = uncheckedCast(buttonHighlight),
                message = label,
            )
        }
    }
}
