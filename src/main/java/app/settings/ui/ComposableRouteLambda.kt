/*
 * Supplies the content for three navigation destinations, chosen by kind. Kind 0 resolves
 * MainViewModel and RecycleBinViewModel and wires a dismiss callback that reloads media. Kind 1
 * resolves MainViewModel either from a back stack entry or from the ambient owner, depending on
 * whether the destination has a parent graph. Any other kind shows AppScreens.MainContent with a
 * shared Boolean state. In AppRouteLambda's route setup, the home route uses kind 1, trash uses 0
 * and settings uses 2, which decides what extra holds.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.settings.AppScreens
import W.W
import W.X
import W.p

/**
 * Composable route content shared by several destinations; [kind] selects which screen is shown.
 */
class ComposableRouteLambda(
    @JvmField val navController: d2.z_2,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, W.k_2, Int) -> Unit {
    /**
     * extra must be a Context for kinds 0 and 1 and a MutableState<Boolean> for any other kind. A
     * mismatch throws ClassCastException when the screen composes.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: W.k_2, changed: Int) {
        when (kind) {
            0 -> {
                val mainEntry = com.bumptech.glide.c_2.c0(entry, navController, composer)
                val composerImpl = composer as W.n_2
                composerImpl.X(1890788296)
                val mainFactory = M1.a_2.D(mainEntry, composerImpl)
                composerImpl.X(1729797275)
                // Without a resolved entry, the view model is created with CreationExtras.Empty
                // instead of the entry's default extras.
                val mainExtras = if (mainEntry != null) mainEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                val mainModel = M2.t_2.K(MainViewModel::class.java, mainEntry, mainFactory, mainExtras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                val mainViewModel = mainModel as MainViewModel
                // The recycle bin model repeats the same lookup, so both view models are resolved
                // through the same back stack entry call.
                val binEntry = com.bumptech.glide.c_2.c0(entry, navController, composerImpl)
                composerImpl.X(1890788296)
                val binFactory = M1.a_2.D(binEntry, composerImpl)
                composerImpl.X(1729797275)
                val binExtras = if (binEntry != null) binEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                val binModel = M2.t_2.K(RecycleBinViewModel::class.java, binEntry, binFactory, binExtras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                val recycleBinViewModel = binModel as RecycleBinViewModel
                // This argument order fits AppRouteLambda kind 2, which reads primary as
                // MainViewModel, secondary as Context and tertiary as RecycleBinViewModel.
                // Invoking it checks limits, reloads photos and resets the recycle bin.
                val onDismissRequest = AppRouteLambda(mainViewModel, 2, extra as Context, recycleBinViewModel)
                com.bumptech.glide.d_2.q(recycleBinViewModel, mainViewModel, navController, onDismissRequest, composerImpl, 584)
            }
            1 -> {
                val parent = entry.destination.parent
                val mainViewModel: MainViewModel
                if (parent != null) {
                    // nested graph: scope the view model to the resolved back stack entry
                    val composerImpl = composer as W.n_2
                    composerImpl.W(-1320902404)
                    val parentEntry = com.bumptech.glide.c_2.c0(entry, navController, composerImpl)
                    composerImpl.X(1890788296)
                    val factory = M1.a_2.D(parentEntry, composerImpl)
                    composerImpl.X(1729797275)
                    val extras = if (parentEntry != null) parentEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                    val model = M2.t_2.K(MainViewModel::class.java, parentEntry, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    mainViewModel = model as MainViewModel
                    composerImpl.p(false)
                } else {
                    // no parent graph: fall back to the ambient view model store owner
                    val composerImpl = composer as W.n_2
                    composerImpl.W(-1320773971)
                    composerImpl.X(1890788296)
                    // A null result raises IllegalStateException, so this branch needs an owner to
                    // be present when the destination has no parent graph.
                    val owner = a2.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = M1.a_2.D(owner, composerImpl)
                    composerImpl.X(1729797275)
                    // Owners that do not implement HasDefaultViewModelProviderFactory get
                    // CreationExtras.Empty.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val model = M2.t_2.K(MainViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    mainViewModel = model as MainViewModel
                    composerImpl.p(false)
                }
                // Both branches assign mainViewModel, so it is always set here. The navigation
                // action lambda receives the controller and the Context taken from extra.
                com.bumptech.glide.c_2.t(mainViewModel, NavActionLambda(0, navController, extra as Context), composer, 8)
            }
            else -> {
                val mainEntry = com.bumptech.glide.c_2.c0(entry, navController, composer)
                val composerImpl = composer as W.n_2
                composerImpl.X(1890788296)
                val factory = M1.a_2.D(mainEntry, composerImpl)
                composerImpl.X(1729797275)
                val extras = if (mainEntry != null) mainEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                val model = M2.t_2.K(MainViewModel::class.java, mainEntry, factory, extras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                // extra is cast without a check. The settings route passes the MutableState from
                // AppRouteLambda kind 1's primary slot.
                AppScreens.MainContent(model as MainViewModel, navController, extra as MutableState<Boolean>, composerImpl, 72)
            }
        }
    }

}
