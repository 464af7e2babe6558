/*
 * Provides the two buttons of the app's dialogs. One is a "Later" text button and the other a
 * filled "OK" button. Both use the theme's accent colour and the semibold font, and a tap runs the
 * caller's dismiss callback. Each composable also has a variant that takes a composer and changed
 * flags and forwards through composeWith. That variant needs a non-null composer, because
 * composer!! throws otherwise.
 */
package app.ui3

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/** A dialog's "Later" text button; a tap runs [onDismiss]. */
@Composable
fun actionButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        // The accent colour is read from LocalAppTheme, so the label follows whichever theme is
        // provided above the dialog.
        Text(stringResource(R.string.later), color = LocalAppTheme.current.accentColor, fontFamily = FontFamily(Font(R.font.font_semibold)))
    }
}

/** [actionButton] with the compiled tail. */
@JvmName("actionButton\$c")
fun actionButton(onDismiss: () -> Unit, composer: Composer?, changed: Int) = composeWith(composer!!, changed) { actionButton(onDismiss) }

/** A dialog's filled OK button in the accent colour; a tap runs [onDismiss]. */
@Composable
fun ActionButton(onDismiss: () -> Unit) {
    // Only the container takes the accent colour; the other button colours are ButtonDefaults'
    // values.
    Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = LocalAppTheme.current.accentColor)) {
        // White label text, which stays readable on the accent-coloured container whatever the
        // theme.
        Text(stringResource(R.string.ok), color = Color.White, fontFamily = FontFamily(Font(R.font.font_semibold)))
    }
}

/** [ActionButton] with the compiled tail. */
@JvmName("ActionButton\$c")
fun ActionButton(onDismiss: () -> Unit, composer: Composer?, changed: Int) = composeWith(composer!!, changed) { ActionButton(onDismiss) }
