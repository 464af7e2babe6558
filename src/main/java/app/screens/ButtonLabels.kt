/*
 * Button labels in one shared style: ButtonText fixes the semibold font, the single line and the
 * ellipsis, and each label only picks its string, its colour and the large flag.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The semibold one-line text all button labels here use. */
@Composable
private fun ButtonText(text: String, color: Color, large: Boolean) {
    // large picks 18 sp over 15 sp; maxLines 1 with an ellipsis keeps a long translation from
    // wrapping inside the button.
    Text(
        text = text,
        color = color,
        fontSize = if (large) 18.sp else 15.sp,
        fontFamily = FontFamily(Font(R.font.font_semibold)),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The label of the delete confirmation's buttons: [kind] 1 is Cancel, any other is Delete. */
@Composable
fun ConfirmDialogButtonLabel(isLargeScreen: Boolean, kind: Int) {
    // Cancel takes the scheme's textColor from LocalAppTheme, while Delete is always white,
    // whatever the theme.
    if (kind == 1) {
        ButtonText(stringResource(R.string.cancel), LocalAppTheme.current.textColor, isLargeScreen)
    } else {
        ButtonText(stringResource(R.string.delete), Color.White, isLargeScreen)
    }
}

/** OK, on the dialog's filled button. */
object PrimaryButtonLabel {
    /**
     * Kept as one lambda in an object, so every dialog reuses the same instance; this label always
     * uses the smaller 15 sp size.
     */
    val content: @Composable RowScope.() -> Unit = {
        ButtonText(stringResource(R.string.ok), Color.White, false)
    }
}

/** Close, on the dialog's text button. */
object SecondaryButtonLabel {
    val content: @Composable RowScope.() -> Unit = {
        ButtonText(stringResource(R.string.close), LocalAppTheme.current.accentColor, false)
    }
}
