/*
 * Shows an info icon button tinted with the current theme's icon colour; a tap calls the given
 * callback with null and ignores what it returns.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.theme.LocalAppTheme

/** The info button of a list's title bar: a tap runs [onRequest] (with no argument). */
@Composable
fun ShowPermissionPrompt(onRequest: (Any?) -> Any) {
    IconButton(onClick = { onRequest(null) }) {
        Icon(Icons.Filled.Info, contentDescription = null, tint = LocalAppTheme.current.iconColor)
    }
}
