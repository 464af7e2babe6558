/*
 * Builds the folder selection screen inside the scaffold padding: a full-size column with a top
 * bar, a weighted box holding the folder grid or list, an optional hint button row, a spacer and a
 * footer. Each layout node goes through the same steps: it is created when inserting or else
 * reused, then its measure policy, locals, key hash and modifier are set, its children are
 * composed, and it is closed with end(true). Inside the box, multiSelect gates the content and
 * showSelectAll chooses FolderGridContent or FolderListContent; both get the same itemsSource and
 * folder name, path and count states. The hint row needs both showHint and multiSelect, and it
 * sends clicks to HintClickHandler with the hint states.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.details

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.handlers.FolderListContent
import app.handlers.HintClickHandler
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.DetailsComposables
import app.widgets.CardWrapper
import checks.InlineChecks
import grid.FileDetailsViewModel
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.PaddingValues
import layout.RowLayouts
import node.NodeOps
import runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState as StateHolder
import runtime.Updater
import snapshot.KeyHashes
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import util.ComposeUtils
import runtime.end
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class FolderSelectScreen(
    val colors: AppTheme,
    val viewModel: MainViewModel,
    val context: Context,
    val loadingState: StateHolder<Boolean>,
    val multiSelect: Boolean,
    val configuration: Configuration,
    val dimmed: StateHolder<Boolean>,
    val showSelectAll: StateHolder<Boolean>,
    val fileDetails: FileDetailsViewModel,
    val itemsSource: StateHolder<List<AllFileDetailsData>>,
    val columnCount: Int,
    val topPadding: Float,
    val sidePadding: Float,
    val buttonSpacing: Float,
    val startInset: Float,
    val endInset: Float,
    val folderNames: StateHolder<String>,
    val folderPaths: StateHolder<String>,
    val folderCounts: StateHolder<String>,
    val showHint: StateHolder<Boolean>,
    val hintText: StateHolder<Boolean>,
    val hintFlag: StateHolder<Boolean>,
    val hintSubtitle: StateHolder<String>,
    val hintAction: StateHolder<String>,
    val hintState: StateHolder<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // If the caller left the paddingValues bits empty, the composer is asked whether the
        // padding changed, and 4 or 2 is recorded so the skip test below can see it.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // The whole screen is skipped when the flags show no change and the composer is skipping;
        // a changed paddingValues fails this test and the column is rebuilt.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Outer column filling the screen inside the scaffold padding
            val columnModifier = a_2.j(c_2.b(modifier, 1.0f), paddingValues)
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(
                Arrangements.columnArrangement, Alignments.columnAlignment, composer, 54
            )
            val composerImpl = composer as ComposerImpl
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
            // This factory, and the setters taken below, are reused for the box node and the hint
            // row node further down.
            val nodeFactory = NodeOps.nodeConstructor
            composerImpl.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is reused
            // and updated by the setters.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Updater.set(composer, columnLocals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only for a new node or when it no longer matches the
            // remembered value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                KeyHashes.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updater.set(composer, columnMaterialized, setModifier)
            // The top bar comes first in the column and receives the visible folders, the folder
            // items and loadingState.
            DetailsComposables.topBar(
                colors, viewModel, context, viewModel.visibleFolders, viewModel.folderItems, false,
                loadingState, composer, 1573440, 32
            )

            // Weighted box holding the folder grid or list
            val horizontalPadding = 12f
            val boxPadding = a_2.n(modifier, horizontalPadding, 20f, horizontalPadding, 0f)
            // Layout weights must be positive; with the constant 1.0f this check always passes.
            if (!(1.0f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weighting the box inside the column gives it the height left over after the other
            // children. Because fill is false, the box is not forced to take all of that height.
            val weightedModifier = boxPadding.then(LayoutWeightElement(1.0f, false))
            val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.contentBoxAlignment, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materialize(composer, weightedModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy)
            Updater.set(composer, boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                KeyHashes.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            Updater.set(composer, boxMaterialized, setModifier)
            // This group wraps the grid-or-list choice and is closed after it whether or not
            // multiSelect is set, so the box stays empty when multiSelect is false.
            composerImpl.startReplaceGroup(-181529184)
            if (multiSelect) {
                // Reading the state during composition makes this scope recompose when
                // showSelectAll changes, which switches between grid and list.
                val showGrid = showSelectAll.value
                if (showGrid) {
                    // The grid and list branches use different group keys, so switching between
                    // them replaces the content instead of reusing the other branch's slots.
                    composerImpl.startReplaceGroup(-1332451573)
                    val gridModifier = c_2.b(modifier, 1.0f)
                    // The grid content gets columnCount, the padding and inset values and the
                    // folder name, path and count states. The list content below gets only the
                    // shared states.
                    CardWrapper.lazyGrid(
                        6, 508, null, null, null, fileDetails, composer, null, gridModifier,
                        FolderGridContent(
                            itemsSource, columnCount, topPadding, sidePadding, buttonSpacing, viewModel,
                            context, colors, startInset, endInset, folderNames, folderPaths, folderCounts
                        ),
                        null, false
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1328303742)
                    CardWrapper.lazyGrid(
                        6, 508, null, null, null, fileDetails, composer, null, c_2.b(modifier, 1.0f),
                        FolderListContent(
                            itemsSource, viewModel, context, colors, folderNames, folderPaths, folderCounts, 2
                        ),
                        null, false
                    )
                    composerImpl.end(false)
                }
            }
            composerImpl.end(false)
            // Closes the box node; the column stays open for the hint row, the spacer and the
            // footer.
            composerImpl.end(true)

            // Hint row shown below the folders
            composerImpl.startReplaceGroup(-131930256)
            if (showHint.value && multiSelect) {
                // Every "###" in the info_title string is removed, so the title keeps only the
                // text around that marker.
                val template = context.resources.getString(R.string.info_title)
                val title = template.replace("###", "")
                // summary is the value of the holder that d_2.a returns for
                // MainViewModel.summaryText, cast to String; any other type throws
                // ClassCastException.
                val summary = androidx.compose.runtime.d_2.a(MainViewModel.summaryText, composer, 8).value as String
                // Screens narrower than 340dp count as narrow: a width of 320 is narrow and a
                // width of 360 is not.
                val narrowScreen = configuration.screenWidthDp < 340
                // largeDimens comes from the isTablet boolean resource and picks the larger
                // dimension in each choice below.
                val largeDimens = context.resources.getBoolean(R.bool.isTablet)
                // The row gets the factor 0.6f while dimmed is true and 1.0f otherwise.
                val rowModifier = c_2.c(modifier, if (dimmed.value) 0.6f else 1.0f)
                val rowPolicy = RowLayouts.rowMeasurePolicy(
                    Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0
                )
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater.set(composer, rowMaterialized, setModifier)
                // A summary of "5 items" becomes "( 5 items )".
                val subtitle = "( " + summary + " )"
                val buttonModifier = c_2.c(modifier, 1.0f)
                val paddingHorizontal: Float
                if (largeDimens) {
                    // Each dimension branch has its own group key, so the two resource lookups are
                    // tracked apart when largeDimens changes.
                    composerImpl.startReplaceGroup(-181282308)
                    paddingHorizontal = com.bumptech.glide.d_2.A(R.dimen.button_padding_horizontal_large, composer)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-181279876)
                    paddingHorizontal = com.bumptech.glide.d_2.A(R.dimen.button_padding_horizontal, composer)
                    composerImpl.end(false)
                }
                val paddingVertical: Float
                if (largeDimens) {
                    composerImpl.startReplaceGroup(-181276581)
                    paddingVertical = com.bumptech.glide.d_2.A(R.dimen.margin_default, composer)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-181274181)
                    paddingVertical = com.bumptech.glide.d_2.A(R.dimen.padding_vertical_small, composer)
                    composerImpl.end(false)
                }
                // The button modifier takes the row factor 1.0f with the chosen horizontal and
                // vertical padding; the chosen height is added next.
                val paddedModifier = a_2.l(buttonModifier, paddingHorizontal, paddingVertical)
                val buttonHeight: Float
                if (largeDimens) {
                    composerImpl.startReplaceGroup(-181269156)
                    buttonHeight = com.bumptech.glide.d_2.A(R.dimen.button_height_large, composer)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-181266724)
                    buttonHeight = com.bumptech.glide.d_2.A(R.dimen.button_height, composer)
                    composerImpl.end(false)
                }
                val sizedModifier = c_2.d(paddedModifier, buttonHeight)
                val titleTextSize: Long
                if (largeDimens) {
                    composerImpl.startReplaceGroup(-181261160)
                    // The title size uses text_size_medium on tablets and text_size_body
                    // otherwise.
                    titleTextSize = ComposeUtils.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_medium, composer))
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-181258696)
                    titleTextSize = ComposeUtils.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_body, composer))
                    composerImpl.end(false)
                }
                val subtitleTextSize: Long
                // A narrow width wins over tablet: a 320dp tablet gets text_size_message, a wider
                // tablet gets text_size_caption, and anything else gets text_size_medium.
                if (narrowScreen) {
                    composerImpl.startReplaceGroup(-181255112)
                    subtitleTextSize = ComposeUtils.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_message, composer))
                    composerImpl.end(false)
                } else if (largeDimens) {
                    composerImpl.startReplaceGroup(-181252040)
                    subtitleTextSize = ComposeUtils.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_caption, composer))
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-181249576)
                    subtitleTextSize = ComposeUtils.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_medium, composer))
                    composerImpl.end(false)
                }
                // Clicks go to HintClickHandler with the view model, the context and the five hint
                // states.
                CardWrapper.hintButton(
                    sizedModifier, title, subtitle, titleTextSize, subtitleTextSize,
                    HintClickHandler(viewModel, context, hintText, hintFlag, hintSubtitle, hintAction, hintState, 2),
                    composer, 0, 2
                )
                // Closes the hint row node.
                composerImpl.end(true)
            }
            composerImpl.end(false)
            // Places a spacer between the hint row, or the box when no hint is shown, and the
            // footer.
            ComposeUtils.spacer(composer, a_2.o(modifier, 0.0f, 0.0f, 0.0f, 5f, 7))
            DetailsComposables.footer(context, composer, 8)
            // Closes the outer column node opened at the top.
            composerImpl.end(true)
        }
    }
}
