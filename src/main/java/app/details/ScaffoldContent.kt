/*
 * Lays out the details screen body inside the scaffold's padding. A weighted box comes first, and
 * on tablets it holds a header surface above the file list. At the bottom follow an optional
 * version label and the terms and privacy links. The list scrolls with the caller's listState, and
 * FileListContent fills it using the same preview, selection and view model states the file items
 * use. Tapping the version label runs VersionClickAction with the version title and label states.
 */
package app.details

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.HeaderContent
import app.gallery.ui.FileListContent
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.DetailsComposables
import app.widgets.VersionLabel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ScaffoldContent(
    val isTablet: Boolean,
    val context: Context,
    val configuration: Configuration,
    val isLoading: MutableState<Boolean>,
    private val listState: LazyListState,
    private val details: AppTheme,
    private val selectedMainClass: MutableState<MainClass?>,
    private val viewModel: MainViewModel,
    private val allFileDetailsDataPreview: MutableState<List<Any?>>,
    private val isToShowPreview: MutableState<Boolean>,
    private val showVersionInfo: MutableState<Boolean>,
    private val versionTitleState: MutableState<String>,
    private val versionLabelState: MutableState<String>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the box all the height left after the bottom parts, and together
            // with SpaceBetween this keeps the label and links at the bottom.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                    .weight(1f)
            ) {
                // On a non-tablet the box stays empty, so only the bottom parts are drawn.
                if (isTablet) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                        ) {
                            HeaderContent(details)
                        }
                        // The list fills the space left under the header, and the 20 dp top
                        // padding separates the two.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 20.dp),
                            state = listState,
                            content = FileListContent(
                                details,
                                selectedMainClass,
                                allFileDetailsDataPreview,
                                isToShowPreview,
                                viewModel,
                                context,
                            ),
                        )
                    }
                }
            }
            // The version label needs both the showVersionInfo flag and a tablet; otherwise it is
            // left out entirely.
            if (showVersionInfo.value && isTablet) {
                // Every "###" marker in the info_title string is removed, and the rest of the text
                // is kept.
                val title = context.resources.getString(R.string.info_title).replace("###", "")
                // collectAsState recomposes this block whenever versionName emits a new value.
                val version = MainViewModel.versionName.collectAsState().value
                // Screens narrower than 340 dp use the small variant: 320 counts as small, while
                // 340 and 360 do not.
                val isSmallScreen = configuration.screenWidthDp < 340
                // The dimensions come from the isTablet boolean resource rather than the isTablet
                // field, so the two can disagree if a caller passes a different value.
                val dimens = DetailsComposables.versionDimens(
                    context.resources.getBoolean(R.bool.isTablet),
                    isSmallScreen,
                )
                // While isLoading is true, the row takes 60 percent of the width instead of all of
                // it.
                Row(modifier = Modifier.fillMaxWidth(if (isLoading.value) 0.6f else 1f)) {
                    // The version is shown in parentheses, so a versionName of 2.0 appears as
                    // "(2.0)".
                    VersionLabel(
                        Modifier
                            .fillMaxWidth()
                            .padding(dimens.horizontalPadding, dimens.verticalPadding)
                            .height(dimens.height),
                        title,
                        "($version)",
                        dimens.titleSize,
                        dimens.subtitleSize,
                        VersionClickAction(context, versionTitleState, versionLabelState, 1),
                    )
                }
            }
            // Padding on an empty spacer leaves a 5 dp gap above the links.
            Spacer(modifier = Modifier.padding(bottom = 5.dp))
            // The terms and privacy links are drawn on every device, tablet or not.
            DetailsComposables.ShowTermsPrivacy(context)
        }
    }
}
