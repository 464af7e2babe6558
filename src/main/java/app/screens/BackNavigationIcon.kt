/*
 * Draws the top bar's back arrow as a composable lambda. A click pops [navController]'s back stack
 * and finishes [activity] only when there was nothing to pop.
 */
package app.screens

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The settings screen's back arrow, in the scheme's icon colour: back to the screen below, or, when
 * the settings are the only screen, out of the app ([activity] finishes).
 */
class BackNavigationIcon(
    private val theme: AppTheme,
    private val navController: NavHostController,
    private val activity: Activity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // popBackStack returns false when no destination could be popped, and that is the only
        // case that finishes the activity.
        IconButton(onClick = { if (!navController.popBackStack()) activity.finish() }) {
            // Tinted with the scheme's iconColor; the cast throws if the theme is not an
            // AppThemeColors.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = (theme as AppThemeColors).iconColor,
            )
        }
    }
}
