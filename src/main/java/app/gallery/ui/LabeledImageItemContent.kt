/*
 * Draws one titled row of a file list for the item at a given index, in one of three styles chosen
 * by variant. invoke receives a scope, the index, a composer and a changed-bits integer, adds its
 * own scope and index checks to those bits, and then either draws the row or calls R on the
 * composer. For items with a non-empty hashValue, each variant builds a 512 by 512 thumbnail
 * loader over imageState.list with loader cast to OuterLayoutNode and asks it for the index. The
 * item's title, the loaded model and a FileSelectionHandler then go to SelectableRow for plain and
 * similar images, or to renderSelectableRow for videos.
 */
package app.gallery.ui

import W.W_2
import android.content.Context
import app.duplicate.actions.FileSelectionHandler
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.settings.ui.OuterLayoutNode
import app.theme.AppTheme
import app.ui3.DetailsComposables
import app.utils.AppComposeUtils
import kotlin.jvm.internal.Lambda
import W.O
import W.R
import W.W
import W.e
import W.g
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * loader is declared as a Function2, but every branch of invoke casts it to OuterLayoutNode, so a
 * drawn row throws ClassCastException unless it is one. There is no size state here; the rows get
 * a fixed 3.0f for padding, icon size and gap instead.
 */
class LabeledImageItemContent(
    private val items: List<AllFileDetailsData>,
    private val imageState: MainClass,
    private val loader: Function2<*, *, *>,
    private val config: MainViewModel,
    private val context: Context,
    private val listener: AppTheme,
    private val selectedState: W_2,
    private val pressedState: W_2,
    private val focusedState: W_2,
    private val variant: Int
) : Lambda<Any>(4), Function4<Any, Any, Any, Any, Any> {

    /**
     * The form the grouped file list builds it by, with its own argument names: the group's
     * files, the group, the preload request transform, the view model, the context, the theme,
     * the preview states and the layout ([maxThumbSize] is the variant). [unused] only keeps the
     * JVM signature apart from the primary constructor's.
     */
    constructor(
        thumbnailFiles: List<AllFileDetailsData>,
        mainClass: MainClass,
        detailsProvider: Function2<*, *, *>,
        viewModel: MainViewModel,
        context: Context,
        palette: AppTheme,
        allFileDetailsPreview: W_2,
        selectedMainClass: W_2,
        isToShowPreview: W_2,
        maxThumbSize: Int,
        unused: Unit = Unit,
    ) : this(
        thumbnailFiles, mainClass, detailsProvider, viewModel, context, palette,
        allFileDetailsPreview, selectedMainClass, isToShowPreview, maxThumbSize,
    )

    /**
     * Returns Unit on every path. p2 and p4 must be Numbers, and p2 must be a valid index into
     * items whenever O returns true, since items[index] throws otherwise.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        when (variant) {
            0 -> {
                val scope = p1 as G.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Bits 2 and 4 of changed are filled in here only when the caller set neither: 4
                // if g(scope) returns true, else 2. The index is handled the same way, with 32 or
                // 16 from e(index).
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as W.n_2).g(scope)) 4 else 2
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if ((composer as W.n_2).e(index)) 32 else 16
                }
                val composerImpl = composer as W.n_2
                // 147 masks bits 128, 16, 2 and 1, and the second argument is false only when the
                // masked value is exactly 146. Example: changed 128 with g and e both false gives
                // 128 + 2 + 16 = 146, so it is false; with e true it gives 128 + 2 + 32 = 162,
                // which masks to 130, so it is true.
                if (composerImpl.O(dirty and 1, (dirty and 147) != 146)) {
                    val item = items[index]
                    // Both W calls come before the hash check and both p(false) calls come after
                    // it, so the calls match whether or not the row is drawn.
                    composerImpl.W(863318959)
                    composerImpl.W(1551869652)
                    // Items with an empty hashValue leave the slot empty, and in this variant no
                    // loader is remembered for them.
                    if (item.hashValue != "") {
                        // 512 x 512 preload size, packed as two float bit patterns
                        val rememberThumbnailLoader = AppComposeUtils.rememberThumbnailLoader(
                            loader = imageState.list,
                            sizeSpec = (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL),
                            type = 2,
                            node = loader as OuterLayoutNode,
                            composer = composerImpl
                        )
                        // load is asked for this index, and only the second component of its
                        // result reaches SelectableRow, as model.
                        val thumbnailSource = rememberThumbnailLoader.load(index, composerImpl)
                        val photoGroupTypeList = config.photoGroupTypeList
                        // The row is labeled with item.title, and photoGroupTypeList,
                        // placeholder_image and ItemCallbacks.IMAGE make it the plain image form.
                        // Its FileSelectionHandler ends in 7, against 9 for similar images and 11
                        // for videos.
                        DetailsComposables.SelectableRow(
                            name = item.title,
                            item = item,
                            config = config,
                            state = imageState,
                            context = context,
                            listType = photoGroupTypeList,
                            icon = R.drawable.placeholder_image,
                            padding = 3.0f,
                            iconSize = 3.0f,
                            gapSize = 3.0f,
                            listener = listener,
                            FileSelectionHandler = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 7),
                            model = thumbnailSource.second,
                            showCaster = true,
                            fType = ItemCallbacks.IMAGE,
                            composer = composerImpl,
                            changed = 918590016,
                            changed1 = 28160,
                            defaults = 0
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Same as variant 0, but for similar images: loader type 5, similarPhotoGroupTypeList,
            // placeholder_similar, SIMILAR_IMAGE and handler 9, each behind its own W keys.
            1 -> {
                val scope = p1 as G.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as W.n_2).g(scope)) 4 else 2
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if ((composer as W.n_2).e(index)) 32 else 16
                }
                val composerImpl = composer as W.n_2
                if (composerImpl.O(dirty and 1, (dirty and 147) != 146)) {
                    val item = items[index]
                    composerImpl.W(1640306221)
                    composerImpl.W(-1886749546)
                    if (item.hashValue != "") {
                        // 512 x 512 preload size, packed as two float bit patterns
                        val rememberThumbnailLoaderSimilar = AppComposeUtils.rememberThumbnailLoader(
                            loader = imageState.list,
                            sizeSpec = (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL),
                            type = 5,
                            node = loader as OuterLayoutNode,
                            composer = composerImpl
                        )
                        val thumbnailSourceSimilar = rememberThumbnailLoaderSimilar.load(index, composerImpl)
                        val similarList = config.similarPhotoGroupTypeList
                        DetailsComposables.SelectableRow(
                            name = item.title,
                            item = item,
                            config = config,
                            state = imageState,
                            context = context,
                            listType = similarList,
                            icon = R.drawable.placeholder_similar,
                            padding = 3.0f,
                            iconSize = 3.0f,
                            gapSize = 3.0f,
                            listener = listener,
                            FileSelectionHandler = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 9),
                            model = thumbnailSourceSimilar.second,
                            showCaster = true,
                            fType = ItemCallbacks.SIMILAR_IMAGE,
                            composer = composerImpl,
                            changed = 918590016,
                            changed1 = 28160,
                            defaults = 0
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1 draws a video row, and its loader type is 2, the
                // same as the plain image variant.
                val scope = p1 as G.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as W.n_2).g(scope)) 4 else 2
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if ((composer as W.n_2).e(index)) 32 else 16
                }
                val composerImpl = composer as W.n_2
                if (composerImpl.O(dirty and 1, (dirty and 147) != 146)) {
                    val item = items[index]
                    // Here only one W comes before the loader, and the loader is remembered for
                    // every item, including those with an empty hashValue; the second W follows
                    // it. Both still close with the two p(false) calls below, whichever way the
                    // hash check goes.
                    composerImpl.W(543202265)
                    // 512 x 512 preload size, packed as two float bit patterns
                    val rememberThumbnailLoaderVideo = AppComposeUtils.rememberThumbnailLoader(
                        loader = imageState.list,
                        sizeSpec = (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL),
                        type = 2,
                        node = loader as OuterLayoutNode,
                        composer = composerImpl
                    )
                    composerImpl.W(433181049)
                    if (item.hashValue != "") {
                        val thumbnailSourceVideo = rememberThumbnailLoaderVideo.load(index, composerImpl)
                        val videoList = config.videoGroupTypeList
                        // Unlike SelectableRow, renderSelectableRow takes no icon, fType,
                        // showCaster or second changed value.
                        DetailsComposables.renderSelectableRow(
                            name = item.title,
                            item = item,
                            config = config,
                            state = imageState,
                            context = context,
                            list = videoList,
                            padding = 3.0f,
                            iconSize = 3.0f,
                            gapSize = 3.0f,
                            listener = listener,
                            model = thumbnailSourceVideo.second,
                            FileSelectionHandler = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 11),
                            composer = composerImpl,
                            changed = 918590016
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    // Reached when O returns false. items is not read here, so the index is never
                    // checked on this path.
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
