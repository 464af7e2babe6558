/*
 * Draws one entry of a file list for the item at a given index, in one of three styles fixed by
 * variant at construction. invoke receives a scope, the index, a composer and a changed-bits
 * integer, adds its own scope and index checks to those bits, and then either draws the entry or
 * calls R on the composer. Variants 0 and 1 remember a 512 by 512 thumbnail loader over
 * imageState.list and feed selectionTransitionPanel. Any other variant reads the thumbnail
 * straight from an ItemSource and feeds thumbnailListItem.
 */
package app.gallery.ui

import W.Q0_2
import W.W_2
import android.content.Context
import app.duplicate.actions.FileSelectionHandler
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.preload.ItemSource
import app.settings.ui.OuterLayoutNode
import app.theme.AppTheme
import app.ui3.DetailsComposables
import app.utils.AppComposeUtils
import kotlin.jvm.internal.Lambda
import d1.c
import W.O
import W.R
import W.W
import W.e
import W.g
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * loader is typed Any because variants 0 and 1 cast it to OuterLayoutNode while the other variant
 * casts it to ItemSource, so the object passed must suit the variant or invoke throws
 * ClassCastException. The arity 4 given to Lambda matches invoke's four parameters.
 */
class ImageItemContent(
    private val items: List<AllFileDetailsData>,
    private val imageState: MainClass,
    private val loader: Any,
    private val config: MainViewModel,
    private val context: Context,
    private val listener: AppTheme,
    private val sizeState: Q0_2,
    private val selectedState: W_2,
    private val pressedState: W_2,
    private val focusedState: W_2,
    private val variant: Int
) : Lambda<Any>(4), Function4<Any, Any, Any, Any, Any> {

    /**
     * Fixes variant 2 and takes loader as an ItemSource, the type that the else branch of invoke
     * casts it to. Its parameter order differs from the primary constructor's, with imageState
     * after config and sizeState last.
     */
    constructor(
        items: List<AllFileDetailsData>,
        loader: ItemSource,
        config: MainViewModel,
        imageState: MainClass,
        context: Context,
        listener: AppTheme,
        selectedState: W_2,
        pressedState: W_2,
        focusedState: W_2,
        sizeState: Q0_2
    ) : this(
        items = items,
        imageState = imageState,
        loader = loader,
        config = config,
        context = context,
        listener = listener,
        sizeState = sizeState,
        selectedState = selectedState,
        pressedState = pressedState,
        focusedState = focusedState,
        variant = 2
    )

    /**
     * Returns Unit on every path. p2 and p4 must be Numbers, and p2 must be a valid index into
     * items whenever the entry is drawn, since items[index] throws otherwise.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        when (variant) {
            0 -> {
                val scope = p1 as H.n_2
                val index = (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // The scope is checked here only when the caller left both bit 2 and bit 4 of
                // changed clear: g(scope) true adds 4, false adds 2. The next check does the same
                // for the index, adding 32 or 16 from e(index).
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as W.n_2).g(scope)) 4 else 2
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if ((composer as W.n_2).e(index)) 32 else 16
                }
                val composerImpl = composer as W.n_2
                // 147 is 128 + 16 + 2 + 1, so the second argument is false only when dirty has
                // 128, 16 and 2 set and bit 1 clear. Example: changed 0, g true and e false give
                // dirty 4 or 16 = 20; 20 and 147 is 16, not 146, so the argument is true.
                if (composerImpl.O(dirty and 1, (dirty and 147) != 146)) {
                    val item = items[index]
                    // Both W calls run before the hash check and both p(false) calls run after it,
                    // so the same calls are made whether or not the item is drawn.
                    composerImpl.W(771837809)
                    composerImpl.W(301992658)
                    // Items with an empty hashValue draw nothing. The size argument below puts the
                    // bits of 512.0f, 0x44000000, in both halves, giving 0x4400000044000000.
                    if (item.hashValue != "") {
                        // 512 x 512 preload size, packed as two float bit patterns
                        val rememberThumbnailLoader = AppComposeUtils.rememberThumbnailLoader(imageState.list, (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL), 2, loader as OuterLayoutNode, composerImpl)
                        // Of what load returns for this index, only the second component is used,
                        // as the panel's model.
                        val thumbnailSource = rememberThumbnailLoader.load(index, composerImpl)
                        val photoGroupTypeList = config.photoGroupTypeList
                        val amount = (sizeState.value as d1.f_2).c
                        val fType = ItemCallbacks.IMAGE
                        // The trailing number is 6 here, 8 in variant 1 and 10 in the video
                        // branch, and it is the only handler argument that differs; every handler
                        // takes the same preview states, view model, group and item.
                        val innerLambda = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 6)
                        DetailsComposables.selectionTransitionPanel(
                            item = item,
                            config = config,
                            state = imageState,
                            context = context,
                            listType = photoGroupTypeList,
                            icon = R.drawable.placeholder_image,
                            lines = 1,
                            FileSelectionHandler = innerLambda,
                            sampleSize = amount,
                            listener = listener,
                            fType = fType,
                            model = thumbnailSource.second,
                            showCaster = true,
                            composer = composerImpl,
                            changed = 1577544,
                            changed1 = 454,
                            defaults = 0
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    // On this path items is never read, so an out-of-range index does not throw.
                    composerImpl.R()
                }
                return Unit
            }
            // Same steps as variant 0, but for similar images: loader type 5,
            // similarPhotoGroupTypeList, SIMILAR_IMAGE, placeholder_similar and handler 8, each
            // behind its own W keys.
            1 -> {
                val scope = p1 as H.n_2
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
                    composerImpl.W(-1057600774)
                    composerImpl.W(-1003947479)
                    if (item.hashValue != "") {
                        // 512 x 512 preload size, packed as two float bit patterns
                        val rememberThumbnailLoaderSimilar = AppComposeUtils.rememberThumbnailLoader(imageState.list, (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL), 5, loader as OuterLayoutNode, composerImpl)
                        val thumbnailSourceSimilar = rememberThumbnailLoaderSimilar.load(index, composerImpl)
                        val similarList = config.similarPhotoGroupTypeList
                        val amountSimilar = (sizeState.value as d1.f_2).c
                        val fType = ItemCallbacks.SIMILAR_IMAGE
                        val innerLambdaSimilar = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 8)
                        DetailsComposables.selectionTransitionPanel(
                            item = item,
                            config = config,
                            state = imageState,
                            context = context,
                            listType = similarList,
                            icon = R.drawable.placeholder_similar,
                            lines = 1,
                            FileSelectionHandler = innerLambdaSimilar,
                            sampleSize = amountSimilar,
                            listener = listener,
                            fType = fType,
                            model = thumbnailSourceSimilar.second,
                            showCaster = true,
                            composer = composerImpl,
                            changed = 1577544,
                            changed1 = 454,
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
                // Any variant other than 0 or 1, including the 2 set by the secondary constructor,
                // draws a video entry. No loader is remembered here; loader itself is cast to
                // ItemSource and asked for the index.
                val scope = p1 as H.n_2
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
                    composerImpl.W(-979629894)
                    composerImpl.W(1492419689)
                    if (item.hashValue != "") {
                        val thumbnailSourceVideo = (loader as ItemSource).load(index, composerImpl)
                        val videoList = config.videoGroupTypeList
                        val innerLambdaVideo = FileSelectionHandler(selectedState, config, imageState, item, pressedState, focusedState, 10)
                        val amountVideo = (sizeState.value as d1.f_2).c
                        val listener1 = listener
                        // Unlike selectionTransitionPanel, thumbnailListItem is given no icon,
                        // fType, showCaster or second changed value.
                        DetailsComposables.thumbnailListItem(
                            item = item,
                            config = config,
                            mainClass = imageState,
                            context = context,
                            list = videoList,
                            lines = 1,
                            FileSelectionHandler = innerLambdaVideo,
                            sampleSize = amountVideo,
                            model = thumbnailSourceVideo.second,
                            listener = listener1,
                            composer = composerImpl,
                            changed = 1075319368
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
