/*
 * Draws the sticky header for a group of files, using the variant to choose which of the view
 * model's grouped item lists and group-type lists the header is built from. Variants come in pairs
 * that read the same lists: 0 and 1 audio, 2 and 3 docs, 4 and 5 folder, 6 and 7 photo, 8 and 9
 * similar photo, 10 and 11 video, and 12 plus every other value WhatsApp. Only the similar-photo
 * pair uses MainGroupHeaderWithDelete; all others use MainGroupHeader. Each header gets the group
 * currently selected in mainClass. invokeErased casts its untyped arguments and routes them into
 * invoke through composeWith.
 */
package app.duplicate.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.MainGroupHeader
import app.ui3.MainGroupHeaderWithDelete
import runtime.composeWith

// Sticky header of a grouped file list; the variant picks which lists of the view model it shows.
internal class StickyHeaderContent(
    private val mainClass: MainClass,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val detailsCallbacks: AppTheme,
    private val variant: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Composable body of the header. Its parameters follow the sticky-header lambda shape, and the
     * choice of header and lists depends only on variant.
     */
    @Composable
    override fun invoke(stickyHeaderScope: LazyItemScope, groupIndex: Int) {
        // The arms differ only in the list pair and the header type. The argument named
        // allAudioFilesByGroup carries whichever category's list the arm picks, not just audio.
        when (variant) {
            // Variants 0 and 1 read the audio item and group-type lists, and both arms make the
            // same call.
            0 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.audioItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.audioGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            1 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.audioItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.audioGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            // Variants 2 and 3 read the docs item and group-type lists.
            2 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.docsItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.docsGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            3 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.docsItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.docsGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            // Variants 4 and 5 read the folder item and group-type lists.
            4 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.folderItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.folderGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            5 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.folderItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.folderGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            // Variants 6 and 7 read the photo item and group-type lists.
            6 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.photoItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.photoGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            7 -> MainGroupHeader(
                mainClass = mainClass,
                currentSelectedGroup = mainClass.selectedGroup,
                allAudioFilesByGroup = viewModel.photoItemListRef,
                viewModel = viewModel,
                context = context,
                selectGroupType = viewModel.photoGroupTypeList,
                detailsCallbacks = detailsCallbacks
            )

            // Variants 8 and 9 are the only ones drawn with MainGroupHeaderWithDelete, using the
            // similar-photo lists. Giving another category this header means changing its arm
            // here.
            8 -> {
                MainGroupHeaderWithDelete(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.similarPhotoItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.similarPhotoGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }

            9 -> {
                MainGroupHeaderWithDelete(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.similarPhotoItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.similarPhotoGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }

            // Variants 10 and 11 read the video item and group-type lists.
            10 -> {
                MainGroupHeader(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.videoItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.videoGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }

            11 -> {
                MainGroupHeader(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.videoItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.videoGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }

            // Variant 12 reads the WhatsApp item and group-type lists with the plain header.
            12 -> {
                MainGroupHeader(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.whatsAppItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.whatsAppGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }

            else -> {
                // Any variant outside 0 to 12, for example 13 or -1, also shows the WhatsApp lists
                // with the plain header.
                MainGroupHeader(
                    mainClass = mainClass,
                    currentSelectedGroup = mainClass.selectedGroup,
                    allAudioFilesByGroup = viewModel.whatsAppItemListRef,
                    viewModel = viewModel,
                    context = context,
                    selectGroupType = viewModel.whatsAppGroupTypeList,
                    detailsCallbacks = detailsCallbacks
                )
            }
        }

    }

    /**
     * Function4's erased invoke(Any?, Any?, Any?, Any?), which the Compose compiler leaves out for a class with
     * a composable supertype: Compose calls the content through it.
     */
    @JvmName("invoke")
    fun invokeErased(scope: Any?, groupIndex: Any?, composer: Any?, changed: Any?): Any? {
        // Each cast throws ClassCastException if the caller passes another type. changed arrives
        // boxed and is unboxed here, then handed to composeWith together with a lambda that runs
        // the typed invoke.
        composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(scope as androidx.compose.foundation.lazy.LazyItemScope, groupIndex as Int) }
        // Returns Unit because the erased Function4 signature returns Any?.
        return Unit
    }
}
