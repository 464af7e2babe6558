/*
 * Draws a back-arrow icon button whose click runs the stored callback. The arrow is tinted with
 * the theme's icon colour, and construction rejects any kind other than 5.
 */
package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * A themed top-bar slot that runs [onClick]; [kind] 5 (the only one built, by ComposeContentLambda's
 * top bar) is the back arrow in the theme's icon colour.
 */
class ThemedCallbackLambda(
    private val kind: Int,
    private val theme: AppTheme,
    private val onClick: Function0<*>,
) : (Composer, Int) -> Unit {
    init {
        // Any kind other than 5 throws IllegalArgumentException in the constructor, before
        // anything is composed.
        require(kind == 5) { "no themed callback content of kind $kind" }
    }

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The callback's return value is dropped. theme must also be an AppThemeColors, or the
        // tint cast throws during composition.
        IconButton(onClick = { onClick() }) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = (theme as AppThemeColors).iconColor,
            )
        }
    }
}
