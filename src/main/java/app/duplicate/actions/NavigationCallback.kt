/*
 * Renders the screen for one navigation destination. When invoked with a Composer, it forwards the
 * shared view model and NavController to one of ten screen functions, chosen by caseIndex. Every
 * branch returns Unit, and p2 is never read.
 */
package app.duplicate.actions

import app.media2.MainViewModel
import app.photo.ui.ComposeUtils
import app.ui2.UiHelper
import app.ui.UiHelpers
import app.utils.AppComposeUtils
import app.util.ComposeViewHelpers
import cards.CardWrapper
import com.bumptech.glide.NavComposeUtils
import compose.Composer
import compose.ComposerUtils
import navigation.NavController

/**
 * The third constructor argument is accepted but not stored, so it has no effect on which screen
 * is shown.
 */
class NavigationCallback(
    private val viewModel: MainViewModel,
    private val navController: NavController,
    unused: Int,
    private val caseIndex: Int
) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        // p1 must be a Composer; any other argument throws ClassCastException before a screen is
        // chosen.
        val composer = p1 as Composer
        when (caseIndex) {
            // Every branch passes the same ComposerUtils.changedFlags(73) value as the last
            // argument, so only the target function differs between branches.
            0 -> { UiHelper.MainScreenContent(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            1 -> { NavComposeUtils.showScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            2 -> { UiHelpers.FolderScanScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            3 -> { CardWrapper.showCards(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            4 -> { ComposeUtils.PhotoListScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            5 -> { AppComposeUtils.MainScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            6 -> { CardWrapper.showDetails(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            7 -> { ComposeUtils.TrashScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            8 -> { ComposeViewHelpers.showMainScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
            else -> { NavComposeUtils.showHomeScreen(viewModel, navController, composer, ComposerUtils.changedFlags(73)); return Unit }
        }
    }
}
