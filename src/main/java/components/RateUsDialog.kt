/*
 * Draws the two-button confirmation as a rounded, themed card in a dialog window. Each tap builds
 * a DialogButtonScope for its button and runs the single callback with it, so the caller branches
 * on confirmed. The buttons are built once as composable lambdas and then placed by either the
 * landscape or the portrait arrangement. The caller's modifiers and text sizes decide how large
 * the buttons are.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalAppTheme

/** The button of a two-button dialog that was tapped: [confirmed] is true for the OK button. */
class DialogButtonScope(val confirmed: Boolean)

/**
 * A two-button confirmation dialog: [headerText] over [titleText], then the cancel button
 * ([cancelText], [cancelModifier], [cancelTextSize]) and the OK button ([okText], [okModifier],
 * [okTextSize]). [isLandscape] puts the buttons side by side at the end, otherwise the OK button
 * spans the width under the cancel button. Either button runs [onOkCancelButtonClicked] with the
 * tapped button as its receiver; [dismissOnOutside] lets a tap outside or back act as cancel.
 */
@Composable
fun RateUsDialog(
    headerText: String,
    titleText: String,
    dismissOnOutside: Boolean,
    cancelText: String,
    okText: String,
    cancelModifier: Modifier,
    okModifier: Modifier,
    cancelTextSize: TextUnit,
    okTextSize: TextUnit,
    isLandscape: Boolean,
    onOkCancelButtonClicked: DialogButtonScope.() -> Unit,
) {
    /**
     * Theme colors for the card, the texts, the outlined button's label and the OK button's fill.
     */
    val colors = LocalAppTheme.current
    /**
     * A new scope is made on every tap: cancel carries confirmed false, OK carries true.
     */
    val cancel = { DialogButtonScope(false).onOkCancelButtonClicked() }
    val ok = { DialogButtonScope(true).onOkCancelButtonClicked() }
    /**
     * With dismissOnOutside false, the properties already block back and outside taps, and this
     * guard also keeps any other dismiss request from running cancel.
     */
    Dialog(
        onDismissRequest = { if (dismissOnOutside) cancel() },
        properties = DialogProperties(dismissOnBackPress = dismissOnOutside, dismissOnClickOutside = dismissOnOutside),
    ) {
        // The card fills the dialog's width, with its background drawn in 16 dp rounded corners
        // and 20 dp of inner padding.
        Column(
            Modifier.fillMaxWidth().background(colors.background, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(headerText, color = colors.textColor, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(10.dp))
            Text(titleText, color = colors.textColor, fontSize = 15.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            // Held as composable lambdas so the same buttons can go into either layout below.
            val cancelButton = @Composable {
                OutlinedButton(onClick = cancel, modifier = cancelModifier) {
                    // maxLines = 1 keeps a long label from wrapping and making the button taller.
                    Text(cancelText, color = colors.accentColor, fontSize = cancelTextSize, maxLines = 1)
                }
            }
            val okButton = @Composable {
                Button(
                    onClick = ok,
                    modifier = okModifier,
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor),
                ) {
                    // White text on the accent fill, whatever the theme.
                    Text(okText, color = Color.White, fontSize = okTextSize, maxLines = 1)
                }
            }
            // Landscape puts both buttons in one end-aligned row: cancel, 12 dp of space, then OK.
            if (isLandscape) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    cancelButton()
                    Spacer(Modifier.width(12.dp))
                    okButton()
                }
            } else {
                // Portrait puts cancel alone at the end of its own row and OK on the next line.
                // OK's width comes from okModifier; without a fill width, the column centers it.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { cancelButton() }
                Spacer(Modifier.height(10.dp))
                okButton()
            }
        }
    }
}
