/*
 * Builds a plain titled message dialog on ModeSwitchContent. The title and description go in as
 * Text slots and an OK action as SettingsDialogContent case 0, together with the theme's
 * background, text and accent colours. The remaining arguments are a fixed set of shape, size,
 * padding and window values.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.screens.ModeSwitchContent
import app.screens.SettingsDialogContent
import app.theme.LocalAppTheme

/**
 * A dialog with [titleText], [descriptionTxt] and OK ([onDismissRequest]; SettingsDialogContent
 * case 0), in the app's alert dialog (ModeSwitchContent over CustomAlertDialog); when [cancelable]
 * a tap outside or back closes it too.
 */
@Composable
fun TitledDialog(titleText: String, descriptionTxt: String, cancelable: Boolean, onDismissRequest: () -> Unit) {
    val colors = LocalAppTheme.current
    // cancelable is applied twice: it gates the dismiss lambda and sets both DialogProperties
    // flags. With cancelable false, back presses and outside taps do nothing and only the OK
    // action calls onDismissRequest. The trailing () invokes what ModeSwitchContent returns.
    ModeSwitchContent(
        Modifier, { if (cancelable) onDismissRequest() },
        { Text(titleText) }, { Text(descriptionTxt) }, { SettingsDialogContent(0, onDismissRequest)() }, {},
        colors.backgroundColor, colors.textColor, colors.textColor, colors.accentColor, 6.dp, 0.dp, RoundedCornerShape(28.dp),
        280.dp, 560.dp, PaddingValues(24.dp), PaddingValues(bottom = 16.dp), PaddingValues(bottom = 24.dp), PaddingValues(0.dp),
        DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable), 0,
    )()
}
