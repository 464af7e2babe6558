/*
 * Shows two icon buttons in a row, both tinted with the theme's icon color, that hand a screen id
 * string to the caller's navigator through one shared gate.
 */
package app.filter

import android.app.Activity
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The home screen's top-bar actions: the trash ("TrashScreenID") and the settings
 * ("SettingScreenID"), opened through the home navigator [navigate] unless a file service is busy,
 * which is only told.
 */
@Composable
fun HomeBarActions(activity: Activity, navigate: (Any?) -> Any?) {
    val colors = LocalAppTheme.current
    // Navigation happens only when c_2.U() returns true; otherwise c_2.k0 gets the activity and
    // the screen id is dropped, so nothing is queued for later.
    val open = { screenId: String ->
        if (com.bumptech.glide.c_2.U()) navigate(screenId) else com.bumptech.glide.c_2.k0(activity)
    }
    Row {
        // The id goes to navigate as a plain string, so it has to be one the navigator knows.
        IconButton(onClick = { open("TrashScreenID") }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.trash), tint = colors.iconColor)
        }
        IconButton(onClick = { open("SettingScreenID") }) {
            Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings), tint = colors.iconColor)
        }
    }
}
