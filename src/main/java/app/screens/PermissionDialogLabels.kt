/*
 * Holds the permission dialog's button labels as fixed composable lambdas in a singleton, so the
 * same lambda instances are reused on every recomposition. The Cancel labels are drawn here in the
 * theme's text colour. The OK labels are handed to OutlinedButtonLambda, whose first flag is true
 * only in the large variant. CallbackAction is the OK tap handler and closes the dialog with a
 * positive answer.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.ui3.OutlinedButtonLambda
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The labels of the permission dialog's two buttons (cancel and OK), in the phone and tablet sizes. */
object PermissionDialogLabels {
    /**
     * Both Cancel labels share this function. maxLines = 1 stops a long translation from wrapping
     * inside the button.
     */
    @Composable
    private fun Label(text: String, color: Color, size: TextUnit) {
        // The semibold font is built on every call. Only the size differs between the phone label
        // (15 sp) and the tablet label (18 sp).
        Text(text = text, color = color, fontSize = size, fontFamily = FontFamily(Font(R.font.font_semibold)), maxLines = 1)
    }

    /** Cancel, on the outlined button (phone). */
    val primaryLabel: @Composable RowScope.() -> Unit = {
        Label(stringResource(R.string.cancel), LocalAppTheme.current.textColor, 15.sp)
    }

    /** OK, on the filled button (phone). */
    val secondaryLabel: @Composable RowScope.() -> Unit = {
        OutlinedButtonLambda(false, false, stringResource(R.string.ok), 1).invoke(this, currentComposer, 0)
    }

    /** Cancel, on the outlined button (tablet). */
    val primaryLabelLarge: @Composable RowScope.() -> Unit = {
        Label(stringResource(R.string.cancel), LocalAppTheme.current.textColor, 18.sp)
    }

    /** OK, on the filled button (tablet). */
    val secondaryLabelLarge: @Composable RowScope.() -> Unit = {
        OutlinedButtonLambda(true, false, stringResource(R.string.ok), 1).invoke(this, currentComposer, 0)
    }
}

/**
 * The permission dialog's OK button (kinds 10 and 11, the phone and tablet layouts): it closes the
 * dialog with true, so the caller asks for the permission (or opens the settings).
 */
class CallbackAction(private val onDismiss: (Boolean) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Both kinds behave the same way: the dialog is closed with true, never with false.
        onDismiss(true)
    }
}
