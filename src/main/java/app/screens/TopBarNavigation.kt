/*
 * A composable back button for a result list's top bar: an IconButton whose tap pops the held
 * NavHostController's back stack once. The arrow is tinted with the theme's iconColor.
 */
package app.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.media2.MainViewModel
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The back arrow of a result list's top bar ([kind] 2), in the scheme's icon colour: a tap leaves
 * the screen ([controller].popBackStack). [screenKind] and [viewModel] are the list's.
 */
class TopBarNavigation(
    private val theme: AppTheme,
    private val screenKind: kotlin.jvm.internal.u_2,
    private val controller: NavHostController,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // Each tap pops a single entry from the back stack.
        IconButton(onClick = { controller.popBackStack() }) {
            // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = (theme as AppThemeColors).iconColor,
            )
        }
    }
}
