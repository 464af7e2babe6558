/*
 * Draws the close icon, labelled with the localized close string for accessibility, in the theme's
 * icon tint; kind is not read in the body.
 */
package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The close icon inside the force-update dialog's close button (app.screens.AnimatedDialogContent),
 * tinted with the scheme's icon colour. [kind] is the tag of the merged lambda R8 built it from
 * (2 for this icon).
 */
class DialogContentLambda(private val theme: AppTheme, private val kind: Int) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeWith(composer, changed) {
        // The cast throws ClassCastException when the given theme is not an AppThemeColors.
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = (theme as AppThemeColors).iconTint)
    }
}
