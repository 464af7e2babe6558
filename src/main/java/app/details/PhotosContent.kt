/*
 * Builds a photos details screen as a class that holds every input and draws the layout when
 * invoked with the outer padding. The layout is a full-size column with three parts: a weighted
 * top area holding a settings card above a thumbnail grid, an optional details title row, and a
 * bottom section. The State fields are read during composition, so a change to any of them
 * recomposes the parts that read it. The grid gets the selection, loading and error states, and
 * the title row gets the label and hint states.
 */
package app.details

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.BottomSection
import app.common.cardModifier
import app.media2.MainViewModel
import app.settings.ui.SettingsContentLambda
import app.ui3.AppTheme
import app.widgets.DetailsTitle

class PhotosContent(
    val showBadge: Boolean,
    val context: Context,
    val configuration: Configuration,
    val expandedState: State<Boolean>,
    val count: Int,
    val padding: Dp,
    val bottomPadding: Dp,
    val navigator: AppTheme,
    val selectedState: State<Boolean>,
    val viewModel: MainViewModel,
    val thumbSize: Float,
    val loadingState: State<Boolean>,
    val errorState: State<Boolean>,
    val messageState: State<Boolean>,
    val labelState: State<Boolean>,
    val hintState: State<Boolean>
) {
    @Composable
    operator fun invoke(p: PaddingValues) {
        // SpaceBetween together with weight(1f) on the top box lets the grid area take all
        // leftover height. This keeps the title row and bottom section at the bottom.
        Column(
            modifier = Modifier.fillMaxSize().padding(p),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 1. Top Section: card and photo grid
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).weight(1f)) {
                // GridCells.Fixed needs a positive count. The grid's height is set from
                // bottomPadding after fillMaxSize, and padding is applied equally on all four
                // sides.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Surface(
                        modifier = cardModifier(Modifier.fillMaxWidth(), 12.dp),
                        content = { SettingsContentLambda(navigator, 13).invoke(currentComposer, 0) }
                    )

                    // 2. Main Grid Content
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(count),
                        modifier = Modifier.fillMaxSize().padding(top = 20.dp).height(bottomPadding),
                        contentPadding = PaddingValues(padding, padding, padding, padding),
                        userScrollEnabled = true,
                        content = ThumbnailLambda(selectedState,viewModel,context,thumbSize,navigator,loadingState,errorState)
                    )
                }
            }

            // --- Photo Details ---
            if (messageState.value) {
                // The title row appears only when messageState is true and showBadge is also true.
                // Otherwise the column goes straight to the spacer.
                if (showBadge) {
                    // The label text contains a "###" placeholder that is stripped here
                    val text2 = context.resources.getString(R.string.details_toggle).replace("###", "")
                    // Collecting the shared pendingTitle flow as state recomposes this row
                    // whenever a new title is emitted.
                    val onTintColor = MainViewModel.pendingTitle.collectAsState()
                    val title = onTintColor.value
                    // For example, a title of 12 is shown as "( 12 )".
                    val onTitle = "( ${title} )"
                    // A width of 320dp counts as small, while 340dp does not.
                    val isSmallScreen = configuration.screenWidthDp < 340
                    val isLandscape = context.resources.getBoolean(R.bool.isLand)
                    val displayText = text2
                    // The isLand boolean resource picks between the landscape and regular
                    // dimension sets below.
                    val showFullInfo = isLandscape

                    // When expanded, the row takes 60% of the width. Otherwise it takes the full
                    // width.
                    val boxSize = Modifier.fillMaxWidth(if (expandedState.value) 0.6f else 1f)

                    Row(modifier = boxSize) {
                        // In the title modifier, paddingTop becomes horizontal padding,
                        // paddingStart becomes vertical padding and paddingBottom becomes the
                        // height.
                        val paddingTop = if (showFullInfo) dimensionResource(R.dimen.padding_large_top_land) else dimensionResource(R.dimen.padding_large_top)
                        val paddingStart = if (showFullInfo) dimensionResource(R.dimen.padding_large_end) else dimensionResource(R.dimen.padding_large_start)
                        val paddingBottom = if (showFullInfo) dimensionResource(R.dimen.spacing_large_alt) else dimensionResource(R.dimen.spacing_large)

                        // The dimension's numeric value is reused as sp, so a 14dp resource gives
                        // 14.sp.
                        val textColor = if (showFullInfo) dimensionResource(R.dimen.spacing_medium).value.sp else dimensionResource(R.dimen.padding_large).value.sp
                        // A small screen takes priority over landscape, so a 320dp-wide landscape
                        // screen gets the small icon size.
                        val iconSize = when {
                            isSmallScreen -> dimensionResource(R.dimen.icon_size_details_small)
                            showFullInfo -> dimensionResource(R.dimen.icon_size_details)
                            else -> dimensionResource(R.dimen.spacing_medium)
                        }.value.sp

                        DetailsTitle(
                            Modifier.fillMaxWidth().padding(horizontal = paddingTop, vertical = paddingStart).height(paddingBottom),
                            displayText,
                            onTitle,
                            textColor,
                            iconSize,
                            ShowTitleLambda(context, labelState, hintState, 0)
                        )
                    }
                }
            }
            // Padding on an empty spacer adds a 5dp gap above the bottom section.
            Spacer(modifier = Modifier.padding(bottom = 5.dp))
            // The bottom section is drawn regardless of any state.
            BottomSection(context)

        }
    }
}
