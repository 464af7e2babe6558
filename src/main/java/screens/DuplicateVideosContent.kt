/*
 * Renders the duplicate-video results inside a scaffold slot from state holders it shares with the
 * surrounding screen. The W_2 and State fields are read during composition, and onDelete writes
 * back showResult and the delete-confirmation flag. invoke is the entry point. It composes
 * Content, which chooses between the spinner, the empty message and the list, and wires the delete
 * button to onDelete. The list is built by FileDetailsListContent from the same holders, so
 * selection, preview and layout state live outside this class.
 */
package screens

import W.W_2
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import app.item.FeatureType
import app.media.MediaUtils
import kotlinx.coroutines.delay
import androidx.compose.runtime.mutableStateOf
import app.duplicate.actions.DeleteButtonClick
import app.gallery.ui.FileDetailsListContent
import app.settings.ui.BinaryLambda
import runtime.uncheckedCast
import app.ui3.AppPreferences
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.item.MainClass
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import navigation.ItemKeyProvider
import runtime.composeWith
import theme.AppColors
import videos.VideoResults

/**
 * The body of the duplicate-video results (the Scaffold content of
 * ComposeViewHelpers.duplicateVideosScreen): the intro tip, a progress bar while a trash move or a
 * restore runs (a spinner while a move rebuilds the list, [gridShown] false), and the groups of
 * duplicate videos (FileDetailsListContent), [columnCount] thumbnails of [itemWidth] a row; a
 * thumbnail's eye opens the preview ([listType] gets the group, [previewGroup] the file). The
 * bottom button deletes the selection (DeleteButtonClick 5): it asks first
 * (showDeleteConfirmation), or, when the device lacks the free space the trash needs, asks to delete
 * permanently ([deletePermanently], [showConfirm]). The groups' size goes to the usage statistics.
 */
class DuplicateVideosContent(
    private val colors: AppColors,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val hasPending: W_2,
    private val gridShown: Boolean,
    private val configuration: Configuration,
    private val isLandscape: W_2,
    private val showIntro: W_2,
    private val listState: LazyListState,
    private val videoList: W_2,
    private val keyProvider: ItemKeyProvider,
    private val contentPadding: Float,
    private val columnCount: State<Any?>,
    private val previewGroup: W_2,
    private val listType: W_2,
    private val showPreview: W_2,
    private val itemWidth: State<Any?>,
    private val anySelected: State<Any?>,
    private val resultMessage: W_2,
    private val deletePermanently: W_2,
    private val resultFailed: W_2,
    private val showResult: W_2,
    private val showConfirm: W_2,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The caller's changed flags are replaced by 0, and composeWith adds the force bit, so Content
     * recomposes on every call instead of skipping; padding reaches it only through the lambda's
     * capture.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composeWith(composer, 0) { Content(padding) }
    }

    @Composable
    private fun Content(padding: PaddingValues) {
        // videoList must hold a List of MainClass; any other value throws ClassCastException when
        // Content composes.
        @Suppress("UNCHECKED_CAST")
        val groups = videoList.value as List<MainClass>
        // Collected from a flow shared by all instances, so each emission recomposes Content. The
        // text appears only in the delete button's subtitle while something is selected.
        val summary by MainViewModel.pendingTitle.collectAsState()
        // The scan's found size, recorded in the usage statistics when the groups show.
        LaunchedEffect(groups) {
            // The effect restarts whenever groups is no longer equal to the last list, which
            // cancels this wait, so lists replaced within 100 ms are recorded only once, with the
            // latest.
            delay(100)
            viewModel.loadFeatureData(FeatureType.DUPLICATE_VIDEOS, MediaUtils.totalSize(groups))
        }
        // The scaffold padding comes before the background, so the inset stays unpainted. The
        // horizontal contentPadding comes after it and sits inside the coloured area.
        Column(
            Modifier.fillMaxSize().padding(padding).background((colors as app.theme.AppThemeColors).screenBackground).padding(horizontal = contentPadding.dp)
        ) {
            // Holders are compared with true, so a null or non-Boolean value counts as false; the
            // tip never shows over an empty result.
            if (showIntro.value == true && groups.isNotEmpty()) IntroTip()
            if (hasPending.value == true) {
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 4.dp))
                Text(stringResource(R.string.cleaning_is_in_progress), fontSize = 13.sp, modifier = Modifier.padding(bottom = 4.dp))
            }
            // The checks are ordered: the spinner wins over both the empty message and the list.
            if (!gridShown) {
                // A trash move is rebuilding the list.
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (groups.isEmpty()) {
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.no_duplicates_title),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // weight(1f) gives the list the leftover height, so the delete button below it
                // stays on screen. FileDetailsListContent gets the videoList holder itself, not
                // the cast snapshot.
                LazyColumn(
                    Modifier.weight(1f).fillMaxWidth(), state = listState,
                    content = FileDetailsListContent(
                        uncheckedCast(videoList), viewModel, context, colors as app.theme.AppTheme, BinaryLambda(14), contentPadding,
                        columnCount, previewGroup, listType, showPreview, itemWidth,
                    ),
                )
                // The subtitle is the pending summary in parentheses while something is selected,
                // and empty otherwise.
                app.details.SelectionSummaryButton(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(56.dp),
                    title = stringResource(R.string.delete),
                    subtitle = if (anySelected.value == true) "( $summary )" else "",
                    titleSize = 16.sp,
                    subtitleSize = 12.sp,
                ) { onDelete() }
            }
        }
    }

    /** The intro tip: which copy is kept; closing it stores that it was seen. */
    @Composable
    private fun IntroTip() {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 6.dp)
                .background((colors as app.theme.AppThemeColors).cardBackground, RoundedCornerShape(10.dp)).padding(12.dp)
        ) {
            Text(stringResource(R.string.faq_keep_question), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.faq_keep_answer), fontSize = 13.sp)
            // The holder is cleared before the preference write, so the tip disappears on the next
            // recomposition.
            TextButton(
                onClick = {
                    showIntro.value = false
                    AppPreferences.setIntroShown(context)
                },
                modifier = Modifier.align(Alignment.End),
            ) { Text(stringResource(R.string.ok)) }
        }
    }

    /**
     * Runs when the delete button is tapped. It only resets and sets shared holders and starts
     * DeleteButtonClick; it deletes nothing itself.
     */
    private fun onDelete() {
        // With no selection the user gets a toast of "0 " followed by the array's first entry, and
        // no dialog state changes.
        if (anySelected.value != true) {
            val words = context.resources.getStringArray(R.array.textForNoFilesSelected)
            Toast.makeText(context, "0 ${words[0]}", Toast.LENGTH_SHORT).show()
            return
        }
        // Any earlier result is hidden before the new delete flow starts.
        showResult.value = false
        // The delete confirmation is the view model's flag: DeleteButtonClick's option dialog.
        val option = mutableStateOf<Any?>(false)
        DeleteButtonClick(viewModel, context, resultMessage, deletePermanently, resultFailed, showConfirm, option, 5).invoke()
        // Only an exact true opens the confirmation; anything else, including an unchanged false,
        // closes it.
        VideoResults.showDeleteConfirmation.value = option.value == true
    }
}
