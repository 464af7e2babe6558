/*
 * Gathers, for each kind of result, the view model's lists and flags that a result screen needs
 * into one ResultList. It also maps between the list type strings, the case numbers 0 to 7 and the
 * lists. Most factory methods hand the view model's own state lists and flows to the constructor,
 * which keeps them as they are, so selection and sorting done through a ResultList act on the view
 * model's state. blurry() alone builds a new one-group list around the flat files on each call.
 * The case number drives the body, the per-list handlers and actionKind, which drops case 3 and
 * shifts the later cases down by one.
 */
package app.details

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.ItemCallbacks
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import kotlinx.coroutines.flow.MutableStateFlow
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * One result list of the view model as the result screens see it: the duplicate groups the scan
 * found, the groups holding selected files (the delete list the summary is built from), the sort
 * order, and what the trash move needs to know about the files.
 */
class ResultList(
    /** The group list type the scans give their groups, e.g. "ListTypeGroupByPhoto". */
    val listType: String,
    /** The list's selection routing key in MainViewModel.setGroupItemsSelected. */
    val itemType: ItemCallbacks,
    /** The groups found by the scan. */
    val groups: SnapshotStateList<MainClass>,
    /** The groups touched by the selection, read by MediaUtils.updateDeleteSummary. */
    val deleteList: SnapshotStateList<MainClass>,
    /** (sort key, ascending) of the groups. */
    val sortOrder: MutableStateFlow<Pair<SelectionLimitType, Boolean>>,
    /** The screen title (string resource). */
    val titleRes: Int,
    /** The feature the usage statistics record the clean under. */
    val feature: FeatureType,
    /** The media kind of the files. */
    val mediaType: MediaType,
    /** The MediaStore collection the files are deleted from. */
    val contentUri: Uri,
    /** For an ungrouped list (blurry photos): all its files; [groups] then holds one group of them. */
    val flatFiles: SnapshotStateList<AllFileDetailsData>? = null,
    /** For an ungrouped list: its selected files (the delete list the summary is built from). */
    val flatSelected: SnapshotStateList<AllFileDetailsData>? = null,
    /**
     * The view model's flag a trash move of this list sets while groups remain (its "duplicates
     * found" slot), which TrashNavigationHandler reads.
     */
    val remaining: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    /**
     * The list's case in the first commit's per-list handlers (ScanCompletionHandler,
     * TrashNavigationHandler) and of its body (FileDetailsContent's position): 0 audios,
     * 1 documents, 2 folders, 3 blurry photos, 4 photos, 5 similar photos, 6 videos, 7 others.
     */
    val case: Int
        get() = caseOf(listType)

    /** The files selected in any group of this list. */
    val selectedFiles: List<AllFileDetailsData>
        get() = groups.flatMap { group -> group.list.filter { it.selected.value } }

    /**
     * The kind MoveToTrashAction, DeletePermanentAction and DeleteButtonClick take for this list
     * (0 audios, 1 documents, 2 folders, 3 photos, 4 similar photos, 5 videos, 6 others); null for
     * the blurry photos.
     */
    val actionKind: Int?
        get() = if (case == 3) null else if (case > 3) case - 1 else case

    /**
     * caseOf gives a listType's index in its list, so "ListTypeGroupByVideo" is 6, and any type
     * not in that list, such as the others list's type, is 7. ofCase clamps its argument, so -1
     * gives audios and 9 gives others. Through actionKind above, case 5 maps to 4 and case 7 to 6.
     */
    companion object {
        /** String resources of the screen titles. */
        const val TITLE_PHOTOS = R.string.photos
        /**
         * The title constants hold R.string ids, which titleOf resolves to text.
         */
        const val TITLE_SIMILAR = R.string.similar_photos
        const val TITLE_AUDIOS = R.string.audios
        const val TITLE_DOCUMENTS = R.string.documents
        const val TITLE_VIDEOS = R.string.videos
        const val TITLE_OTHERS = R.string.others
        /** The folder scan's title, as its scan screen (UiHelpers.ShowScreenByIdentifier) shows it. */
        const val TITLE_FOLDERS = R.string.folder_scan
        /**
         * The blurry title is a getter rather than a const and is read through the full R class
         * name.
         */
        val TITLE_BLURRY: Int get() = com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.blurry

        /**
         * Documents, others and folders use this general external Files collection, since their
         * files are not tied to the Images, Audio or Video collections; the Uri is built again on
         * each read.
         */
        private val filesUri: Uri get() = MediaStore.Files.getContentUri("external")

        /** The duplicate-photo results (route MainScreenPhoto). */
        fun photos(vm: MainViewModel) = ResultList(
            "ListTypeGroupByPhoto", ItemCallbacks.PhotoItem, vm.photoItemList, vm.photoGroupTypeList,
            vm.photoSortOrder, TITLE_PHOTOS, FeatureType.DUPLICATE_PHOTOS, MediaType.IMAGE,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, remaining = vm.isPhotoListLoaded,
        )

        /** The similar-photo results (route MainScreenSimilarPhoto). */
        fun similarPhotos(vm: MainViewModel) = ResultList(
            "ListTypeGroupBySimilarPhoto", ItemCallbacks.SimilarPhotoItem, vm.similarPhotoItemList,
            vm.similarPhotoGroupTypeList, vm.similarPhotoSortOrder, TITLE_SIMILAR, FeatureType.SIMILAR_PHOTOS,
            MediaType.SIMILAR_IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            remaining = vm.isPhotoTrashDone,
        )

        /** The duplicate-audio results (route MainScreenAudio). */
        fun audios(vm: MainViewModel) = ResultList(
            "ListTypeGroupByAudio", ItemCallbacks.AudioItem, vm.audioItemList, vm.audioGroupTypeList,
            vm.audioSortOrder, TITLE_AUDIOS, FeatureType.DUPLICATE_AUDIOS, MediaType.AUDIO,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, remaining = vm.isAudioDeleteDone,
        )

        /** The duplicate-video results (route MainScreenVideo). */
        fun videos(vm: MainViewModel) = ResultList(
            "ListTypeGroupByVideo", ItemCallbacks.VideoItem, vm.videoItemList, vm.videoGroupTypeList,
            vm.videoSortOrder, TITLE_VIDEOS, FeatureType.DUPLICATE_VIDEOS, MediaType.VIDEO,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, remaining = vm.isVideoDeleteDone,
        )

        /** The duplicate-document results (route MainScreenDocument). */
        fun documents(vm: MainViewModel) = ResultList(
            "ListTypeGroupByDocs", ItemCallbacks.DocsItem, vm.docsItemList, vm.docsGroupTypeList,
            vm.docsSortOrder, TITLE_DOCUMENTS, FeatureType.DUPLICATE_DOCS, MediaType.DOCUMENT, filesUri,
            remaining = vm.isDocsDeleteDone,
        )

        /** The WhatsApp / other media results (route MainScreenWpData). */
        fun others(vm: MainViewModel) = ResultList(
            "ListTypeGroupByWhatsApp", ItemCallbacks.WhatsAppItem, vm.whatsAppItemList, vm.whatsAppGroupTypeList,
            vm.whatsAppSortOrder, TITLE_OTHERS, FeatureType.DUPLICATE_OTHERS, MediaType.UNDEFINED, filesUri,
            remaining = vm.isWhatsAppDeleteDone,
        )

        /** The folder-scan results (route FolderResultScreen). */
        fun folders(vm: MainViewModel) = ResultList(
            "ListTypeGroupByFolderScan", ItemCallbacks.FolderScanItem, vm.folderItemList, vm.folderGroupTypeList,
            vm.folderSortOrder, TITLE_FOLDERS, FeatureType.SCAN_FOLDERS, MediaType.UNDEFINED, filesUri,
            remaining = vm.isFolderDeleteDone,
        )

        /**
         * The blurry photos (route BlurryDataGridScreen): an ungrouped list, the scan's files in
         * MainViewModel.excludedItemList and the selected ones in otherItemList, shown as one group.
         */
        fun blurry(vm: MainViewModel): ResultList {
            // These are the scan's blurry files, and the same list goes both into the single group
            // and into flatFiles.
            val files = vm.excludedItemList
            // A new group list is made on each call, so the blurry groups are never the view
            // model's own list, and every call gives a new group object.
            val group = SnapshotStateList<MainClass>()
            // With no files the list has no groups, and ResultScreen then shows its no-duplicates
            // message.
            if (files.isNotEmpty()) {
                // The single group is built with the blurry list type, 1, the files, their count,
                // an unset state and the summed byteSize; files of 1, 2 and 3 MB give 6 MB.
                group.add(MainClass("ListTypeGroupByBlurry", 1, files, files.size, mutableStateOf(false), files.sumOf { it.byteSize }))
            }
            // Here deleteList is a new empty list, flatSelected is otherItemList, and
            // isThumbsDeleteDone is passed by position as remaining.
            return ResultList(
                "ListTypeGroupByBlurry", ItemCallbacks.ExcludedItem, group, SnapshotStateList(),
                vm.blurrySortOrder, TITLE_BLURRY, FeatureType.BLURRY_PHOTOS, MediaType.BLURRY,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files, vm.otherItemList, vm.isThumbsDeleteDone,
            )
        }

        /** The case ([ResultList.case]) of the list of [listType]. */
        fun caseOf(listType: String): Int = listOf(
            "ListTypeGroupByAudio", "ListTypeGroupByDocs", "ListTypeGroupByFolderScan", "ListTypeGroupByBlurry",
            "ListTypeGroupByPhoto", "ListTypeGroupBySimilarPhoto", "ListTypeGroupByVideo",
        ).indexOf(listType).let { if (it < 0) 7 else it }

        /** The result list a group belongs to, told by its list type. */
        fun of(vm: MainViewModel, listType: String): ResultList = ofCase(vm, caseOf(listType))

        /** The result list of a [case] (0 audios ... 7 others). */
        fun ofCase(vm: MainViewModel, case: Int): ResultList =
            listOf(::audios, ::documents, ::folders, ::blurry, ::photos, ::similarPhotos, ::videos, ::others)[case.coerceIn(0, 7)](vm)
    }
}
