/*
 * Builds the result screen's Material 3 top app bar as a composable lambda. The title is
 * screenTitle.c cast to String, so it must hold a String or the cast throws; it is cut to one line
 * with an ellipsis at 20 sp. The back button's click is a NavigateLambda over the same nav
 * controller, screen id, view model and context. Every colour comes from the theme passed in:
 * text, icon tint and bar background.
 */
package app.gdpr

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.media2.MainViewModel
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.ui3.NavigateLambda
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlin.jvm.internal.w_2
import runtime.composeWith

/**
 * Top bar of a scan result screen (UiHelpers.ShowScreenByIdentifier): the screen's title and a back
 * arrow that leaves the result screen the way the back key does (NavigateLambda).
 */
class ResultTopBar(
    private val screenTitle: w_2,
    private val colors: AppTheme,
    private val navController: NavHostController,
    private val screenID: String,
    private val viewModel: MainViewModel,
    private val context: Context,
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        // A low-bit pair of 2 means nothing changed and nothing forces a rerun; when the composer
        // can also skip, the previous bar is kept as it is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Typed as AppThemeColors, through which the text, icon and background colours below are
        // read.
        val colors: AppThemeColors = colors
        composeWith(composer, 0) {
            TopAppBar(
                title = {
                    Text(
                        text = screenTitle.c as String,
                        color = colors.textColor,
                        fontSize = 20.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = NavigateLambda(navController, screenID, viewModel, context, 0)) {
                        // The description is the localized back string, which accessibility
                        // services read out for the button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        }
    }
}
