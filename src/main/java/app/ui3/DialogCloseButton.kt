/*
 * Draws an icon-only close button for dialog headers: a click goes straight to the given callback,
 * the accessibility label comes from the close string resource and the tint from the theme in
 * composition.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** A dialog's close (×) button, in the scheme's icon colour; a tap runs [onDismiss]. */
@Composable
fun DialogCloseButton(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = LocalAppTheme.current.iconTint)
    }
}
