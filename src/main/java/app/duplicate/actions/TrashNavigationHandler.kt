/*
 * Handles the Boolean result of a move-to-trash step for one of eight scan categories, chosen by
 * caseIndex. Every branch first resets viewModel.resultFlow to false, clears navigation state for
 * the context and reloads media items. Then, if the move happened and trashFlag is false, it turns
 * on the shared selection mode and routes to TrashScreen. Otherwise, when the category's done flag
 * is false, it calls that category's stop method and routes to HomeScreen with a category route.
 * Index 2 is the exception and opens the folder selection screen instead.
 */
package app.duplicate.actions

import android.content.Context
import app.media2.MainViewModel
import app.ui.UiHelpers
import com.bumptech.glide.ComposeRouteUtils
import com.bumptech.glide.NavComposeUtils
import compose.StateHolder
import navigation.NavController

/**
 * The Function1 signature takes and returns Any, so the argument type is checked only at run time;
 * every branch returns Unit.
 */
class TrashNavigationHandler : Function1<Any, Any> {

    private val caseIndex: Int
    private val viewModel: MainViewModel
    private val context: Context
    private val navController: NavController
    private val trashFlag: StateHolder

    /**
     * Fixes caseIndex at 0, so handlers built this way always take the first branch.
     */
    constructor(viewModel: MainViewModel, context: Context, navController: NavController, trashFlag: StateHolder) {
        this.caseIndex = 0
        this.viewModel = viewModel
        this.context = context
        this.navController = navController
        this.trashFlag = trashFlag
    }

    /**
     * Takes context before viewModel, the reverse of the four-argument constructor, and accepts
     * any int as caseIndex; values outside 0 to 6 run the last branch.
     */
    constructor(context: Context, viewModel: MainViewModel, navController: NavController, trashFlag: StateHolder, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.context = context
        this.viewModel = viewModel
        this.navController = navController
        this.trashFlag = trashFlag
    }

    override fun invoke(p1: Any): Any {
        // A non-Boolean argument throws ClassCastException here, before any state is touched.
        val moved = p1 as Boolean
        when (caseIndex) {
            0 -> {
                // Branch 0 resets resultFlow before clearing navigation state, while every other
                // branch clears navigation state first.
                viewModel.resultFlow.value = false
                NavComposeUtils.clearNavigationState(context)
                viewModel.loadMediaItems(context)
                // Example: moved true with trashFlag false enters selection mode and routes to
                // TrashScreen. Moved true with trashFlag true, or moved false, skips that and goes
                // to the done-flag check. trashFlag.value must hold a Boolean or the cast throws.
                if (moved && !(trashFlag.value as Boolean)) {
                    // isSelectionMode is reached through the class rather than through viewModel,
                    // so this write is not tied to this handler's view model instance.
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isAudioDeleteDone.value as Boolean)) {
                    viewModel.stopPhotoScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenAudio", true)
                }
                return Unit
            }
            1 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isDocsDeleteDone.value as Boolean)) {
                    viewModel.stopDocsScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenDocument", true)
                }
                return Unit
            }
            2 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isFolderDeleteDone.value as Boolean)) {
                    // Unlike the other branches, this one calls no stop method and no
                    // navigateToRoute; openFolderSelectScreen receives navController, viewModel
                    // and context instead.
                    UiHelpers.openFolderSelectScreen(navController, viewModel, context)
                }
                return Unit
            }
            3 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isThumbsDeleteDone.value as Boolean)) {
                    viewModel.stopThumbsScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "BlurryDataGridScreen", true)
                }
                return Unit
            }
            4 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isPhotoListLoaded.value as Boolean)) {
                    viewModel.stopSimilarScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenPhoto", true)
                }
                return Unit
            }
            5 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isPhotoTrashDone.value as Boolean)) {
                    viewModel.stopAudioScan(context)
                    // This is the only navigateToRoute call in the handler whose last argument is
                    // false; all the others pass true.
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenSimilarPhoto", false)
                }
                return Unit
            }
            6 -> {
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isVideoDeleteDone.value as Boolean)) {
                    viewModel.stopVideoScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenVideo", true)
                }
                return Unit
            }
            else -> {
                // Reached for caseIndex 7 and for any index outside 0 to 6, so unexpected values
                // fall into the WhatsApp-named route.
                NavComposeUtils.clearNavigationState(context)
                viewModel.resultFlow.value = false
                viewModel.loadMediaItems(context)
                if (moved && !(trashFlag.value as Boolean)) {
                    MainViewModel.isSelectionMode.value = true
                    ComposeRouteUtils.navigateToRoute(navController, "TrashScreen", "", true)
                } else if (!(viewModel.isWhatsAppDeleteDone.value as Boolean)) {
                    viewModel.stopWhatsAppScan(context)
                    ComposeRouteUtils.navigateToRoute(navController, "HomeScreen", "MainScreenWpData", true)
                }
                return Unit
            }
        }
    }
}
