/*
 * Handles the answer from a confirmation dialog, or a theme switch toggle, as a one-argument
 * callback. For every kind except 7, the argument must be a Boolean. The dialog state is cleared
 * first. Only when the answer is true does work start: the helper for that kind runs, or for kinds
 * 3 and 4 the view model's trash service binding. Kind 7, set by the secondary constructor,
 * instead flips the switch state, saves it, pushes it to the view model and copies it into the
 * permanent-deletion state.
 */
package app.duplicate.actions

import cards.CardWrapper
import app.item.FeatureType
import app.item.MediaType
import app.media2.MainViewModel
import app.photo.ui.ComposeUtils
import app.ui2.UiHelper
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.ui3.MediaUris
import app.ui.UiHelpers
import app.util.ComposeViewHelpers
import androidx.compose.runtime.MutableState
import android.content.Context
import com.bumptech.glide.d_2
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService

/**
 * Implements (Any?) -> Unit, so it can receive the value a dialog or switch reports. Kinds are
 * numbered differently from MoveToTrashAction: 3 and 4 bind the service, 5 is duplicate photos, 6
 * similar photos and 8 videos. The secondary constructor fixes kind at 7 and takes the states in a
 * different order than the primary one.
 */
class TrashConfirmHandler(
    @JvmField val kind: Int,
    @JvmField val settings: AppPreferences,
    @JvmField val isDarkThemeSwitchEnable: MutableState<Boolean>,
    @JvmField val isToDeletePermanently: MutableState<Boolean>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val context: Context
) : (Any?) -> Unit {

    // Theme switch toggle handler
    constructor(
        isDarkThemeSwitchEnable: MutableState<Boolean>,
        settings: AppPreferences,
        context: Context,
        viewModel: MainViewModel,
        isToDeletePermanently: MutableState<Boolean>
    ) : this(7, settings, isDarkThemeSwitchEnable, isToDeletePermanently, viewModel, context)

    /**
     * Every branch casts p1 to Boolean. The cast throws if p1 is null or not a Boolean.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val confirmed = p1 as Boolean
                // This is cleared before the answer is checked, so both confirm and cancel close
                // the dialog. A false answer starts nothing further.
                isDarkThemeSwitchEnable.value = false
                if (confirmed) {
                    UiHelper.openAudioDuplicates(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            1 -> {
                val confirmed2 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed2) {
                    d_2.R(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            2 -> {
                val confirmed3 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed3) {
                    UiHelpers.startFolderScan(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            3 -> {
                val confirmed4 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed4) {
                    // Both companion-level flags are set before bindTrashMoveService is called:
                    // the pending-clear marker is raised and the service is marked as not in the
                    // foreground.
                    MainViewModel.isSimilarClearPending.value = true
                    MoveToTrashService.isForeground.value = false
                    // Passes the other item list, the thumbs running flag, the blurry query, the
                    // thumbs done flag and the excluded list. These go with the blurry list type,
                    // MediaType.BLURRY and FeatureType.BLURRY_PHOTOS. The trash progress, moved
                    // count, total count, finished and scan-started states are the same ones kind
                    // 4 passes.
                    viewModel.bindTrashMoveService(
                        context,
                        settings,
                        viewModel.otherItemList,
                        MainViewModel.isThumbsDeleteRunning,
                        viewModel.blurrySearchQuery,
                        viewModel.isThumbsDeleteDone,
                        viewModel.excludedItemList,
                        "ListTypeGroupByBlurry",
                        MediaType.BLURRY,
                        viewModel.trashProgress,
                        viewModel.trashMovedCount,
                        viewModel.trashTotalCount,
                        viewModel.trashFinished,
                        viewModel.isScanStarted,
                        viewModel,
                        isToDeletePermanently.value as Boolean,
                        FeatureType.BLURRY_PHOTOS
                    )
                }
            }

            4 -> {
                val confirmed5 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed5) {
                    // Same sequence as kind 3, but uses the duplicate pending flag, the duplicate
                    // group list, query, done flag and item list. These go with the thumbs list
                    // type, MediaType.THUMBNAILS and FeatureType.NONE. The running flag passed
                    // here is MainViewModel.isBlurryDeleteRunning.
                    MainViewModel.isDuplicateClearPending.value =
                        true
                    MoveToTrashService.isForeground.value = false
                    viewModel.bindTrashMoveService(
                        context,
                        settings,
                        viewModel.duplicateGroupTypeList,
                        MainViewModel.isBlurryDeleteRunning,
                        viewModel.duplicateSearchQuery,
                        viewModel.isDuplicateDeleteDone,
                        viewModel.duplicateItemList,
                        "ListTypeGroupByThumbs",
                        MediaType.THUMBNAILS,
                        viewModel.trashProgress,
                        viewModel.trashMovedCount,
                        viewModel.trashTotalCount,
                        viewModel.trashFinished,
                        viewModel.isScanStarted,
                        viewModel,
                        isToDeletePermanently.value as Boolean,
                        FeatureType.NONE
                    )
                }
            }

            5 -> {
                val confirmed6 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed6) {
                    CardWrapper.moveDuplicatePhotosToTrash(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            6 -> {
                val confirmed7 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed7) {
                    ComposeUtils.moveSimilarPhotosToTrash(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            7 -> {
                val isChecked = p1 as Boolean
                // Using xor with true negates the value, so false becomes true and true becomes
                // false. This branch ignores the reported value and simply toggles.
                isDarkThemeSwitchEnable.value =
                    (isDarkThemeSwitchEnable.value as Boolean) xor true
                // The preference is saved first. The view model and the permanent-deletion state
                // then receive the same flipped value.
                settings.setDarkThemePref(
                    context,
                    isDarkThemeSwitchEnable.value as Boolean
                )
                viewModel.isScanRunning.update(isDarkThemeSwitchEnable.value)
                // After a toggle from false, both states hold true. Any later MoveToTrashAction or
                // confirm branch here will then pass true as the permanent flag.
                isToDeletePermanently.value = isDarkThemeSwitchEnable.value
                val imagesUri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(
                    context,
                    "Settings_Theme_Btn_Clk",
                    null
                )
            }

            8 -> {
                val confirmed8 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed8) {
                    ComposeViewHelpers.moveDuplicateVideosToTrash(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }

            else -> {
                // Kinds above 8, or negative ones, call d_2.S, matching MoveToTrashAction's
                // fallback.
                val confirmed9 = p1 as Boolean
                isDarkThemeSwitchEnable.value = false
                if (confirmed9) {
                    d_2.S(
                        viewModel,
                        context,
                        settings,
                        isToDeletePermanently.value as Boolean
                    )
                }
            }
        }
    }
}
