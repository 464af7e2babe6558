/*
 * Lays out the file-details screen as a full-height column: a weighted box with the scrollable
 * grid panel, an optional info banner, a bottom spacer and then the startScan call. The banner
 * appears only while showDeleteDialog is true and showHint is set. It reads the shared info text
 * from MainViewModel, and its sizes depend on the is_night_mode resource and on screen width. A
 * banner click is handled by InfoBannerClickAction, which receives the view model, preferences,
 * activity and navigator.
 */
package app.details

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.actions.InfoBannerClickAction
import app.components.CommonComposables
import app.media2.MainViewModel
import app.screens.AppTheme
import app.ui3.AppPreferences
import app.ui3.DetailsComposables

internal class FileDetailsContent(
    private val showHint: Boolean,
    private val context: Context,
    private val configuration: Configuration,
    private val isCompact: MutableState<Boolean>,
    private val fileDetails: LazyListState,
    private val listState: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val theme: AppTheme,
    private val position: Int,
    private val showDeleteDialog: MutableState<Boolean>,
    private val actions: AppPreferences,
    private val activity: Activity,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(p1: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(p1),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this box all the height left after the banner and spacer are
            // measured, so those stay visible below the list.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                    .weight(1f),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // fileDetails is the scroll state for the list, while GridPanelContent builds
                    // the inner content from the view model, theme and position.
                    CommonComposables.ScrollableContent(
                        state = fileDetails,
                        modifier = Modifier.fillMaxSize().padding(top = 20.dp),
                        content = GridPanelContent(listState, viewModel, theme, context, position),
                    )
                }
            }

            // Info banner, shown only while the dialog state and the hint flag are both set
            if (showDeleteDialog.value && showHint) {
                val fileLockStatus =
                    context.resources.getString(R.string.file_security)
                // collectAsState subscribes to the shared MainViewModel.infoText state flow, so
                // the banner recomposes whenever that text changes.
                val isFileLocked = MainViewModel.infoText.collectAsState().value
                // This is true only for screens narrower than 340 dp. For example, 320 dp gives
                // true and 360 dp gives false.
                val isWidth360 = configuration.screenWidthDp < 340
                // The boolean resource is resolved for the current configuration, and when it is
                // true the banner uses the larger padding, height and title size.
                val isNightTheme = context.resources.getBoolean(R.bool.is_night_mode)

                // When isCompact is set the banner row spans 60% of the width, otherwise the full
                // width.
                Row(modifier = Modifier.fillMaxWidth(if (isCompact.value) 0.6f else 1f)) {
                    // The collected info text is shown in parentheses, so "abc" becomes "( abc )".
                    val isFileProtected = "( $isFileLocked )"

                    val bannerModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = if (isNightTheme) dimensionResource(R.dimen.button_padding_horizontal_large) else dimensionResource(R.dimen.button_padding_horizontal),
                            vertical = if (isNightTheme) dimensionResource(R.dimen.margin_default) else dimensionResource(R.dimen.padding_vertical_small),
                        )
                        .height(if (isNightTheme) dimensionResource(R.dimen.button_height_large) else dimensionResource(R.dimen.button_height))
                    // The numeric dp value of the dimension is reused as sp, so a 16 dp resource
                    // becomes 16 sp text.
                    val titleSize =
                        (if (isNightTheme) dimensionResource(R.dimen.text_size_medium) else dimensionResource(R.dimen.text_size_body)).value.sp
                    // The narrow-width case is checked first, so a 320 dp screen in night mode
                    // uses text_size_message rather than text_size_caption.
                    val subtitleSize = when {
                        isWidth360 -> dimensionResource(R.dimen.text_size_message).value.sp
                        isNightTheme -> dimensionResource(R.dimen.text_size_caption).value.sp
                        else -> dimensionResource(R.dimen.text_size_medium).value.sp
                    }

                    // The title is the file_security string and the subtitle is the parenthesised
                    // info text.
                    CommonComposables.InfoBanner(
                        bannerModifier,
                        fileLockStatus,
                        isFileProtected,
                        titleSize,
                        subtitleSize,
                        InfoBannerClickAction(viewModel, actions, context, activity, navigator),
                    )
                }
            }

            // A spacer with only bottom padding adds a 5 dp gap before the last child.
            Spacer(modifier = Modifier.padding(bottom = 5.dp))
            DetailsComposables.startScan(context)
        }
    }
}
