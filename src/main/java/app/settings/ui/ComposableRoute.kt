/*
 * Maps an integer route index to the Compose content of one navigation destination. It is invoked
 * with an animation scope, a back stack entry, a composer and a numeric flag. Most branches follow
 * the same sequence. Each gets an owner for the entry, builds a view-model factory and creation
 * extras inside two nested replaceable groups, and resolves MainViewModel. It then closes both
 * groups and calls a screen composable with that model and the NavController held in screenKey.
 * Branches 5 and 6 skip the model and call a scaffold directly, while branches 4 and 7 read a
 * "screenIDKey" string from the entry's arguments and pass it on as the screen identifier.
 */
package app.settings.ui

import android.os.BaseBundle
import animation.AnimatedContentScope
import app.media2.MainViewModel
import app.photo.ui.ComposeUtils
import app.ui2.UiHelper
import app.ui.UiHelpers
import app.utils.AppComposeUtils
import app.util.ComposeViewHelpers
import cards.CardWrapper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import navigation.NavBackStackEntry
import navigation.NavController
import runtime.Composer
import runtime.ComposerImpl
import app.ui.UiHelpers as ScreenRoutes
import v4.FourArgAction
import viewmodel.CreationExtrasDefaults
import runtime.end

/**
 * Content of a navigation destination, chosen by [routeIndex]. Most destinations obtain a
 * [MainViewModel] from the scoped back stack entry before showing their screen.
 */
class ComposableRoute(@JvmField val screenKey: NavController, @JvmField val routeIndex: Int) :
    FourArgAction {

    /**
     * Each branch first casts its arguments to the expected types, so wrong argument types throw
     * ClassCastException before anything is composed. p4 must be a Number even though its
     * converted value is not passed on.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // routeIndex is fixed at construction, so an instance always renders the same destination.
        // Values 0 to 12 have their own branch, and any other value, including a negative one,
        // goes to the else branch.
        when (routeIndex) {
            0 -> {
                // Only the type check happens here; the animation scope is not passed to the
                // screen in this branch.
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The owner may be null. The extras below then fall back to
                // CreationExtrasDefaults.empty, while the factory and the resolver receive the
                // null owner as it is.
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                // Opens the outer of two nested replaceable groups around view-model creation. The
                // same two integer keys are used in every resolving branch, so the composer sees
                // the same group keys whichever destination is shown.
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                // Uses the owner's own default creation extras when an owner exists, otherwise an
                // empty default, so resolution always receives a non-null extras object.
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                // The result is cast to MainViewModel only at the screen call, so a resolver
                // returning another type fails there with ClassCastException rather than here.
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                // These two calls close the inner group and then the outer one, matching the two
                // starts in reverse order. Removing either would leave the composer's groups
                // unbalanced. The screen call must come after both so that it is not recorded
                // inside them.
                composerImpl.end(false)
                composerImpl.end(false)
                // Passes the resolved model, the NavController and the composer, with 72 as the
                // trailing integer. Every model-based screen call uses this form except branches 4
                // and 7, which take 576 as their first argument instead.
                AppComposeUtils.MainScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            // Identical to branch 0 except that it ends in ComposeUtils.PhotoListScreen. Branches
            // 2, 3, 8 to 12 and else differ from branch 0 in that same single place.
            1 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                ComposeUtils.PhotoListScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            2 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                CardWrapper.CardScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            3 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                UiHelpers.FolderScanScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            4 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The arguments are force-unwrapped, so this destination throws
                // NullPointerException when the entry has no arguments. Branch 7 checks for null
                // instead.
                val arguments: BaseBundle = backStackEntry.p.a()!!
                // The identifier stays nullable until the !! at the screen call. A missing
                // "screenIDKey" therefore throws only after the model has been resolved and both
                // groups closed.
                val routeId: String? = arguments.getString("screenIDKey")
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                val mainViewModel = vm as MainViewModel
                // The argument order differs from the other screens: the integer 576 comes first,
                // then the composer, the model, the NavController and the non-null identifier.
                ScreenRoutes.ShowScreenByIdentifier(576, composerImpl, mainViewModel, screenKey, routeId!!)
            }

            5 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Resolves no view model and uses the back stack entry only for its type check,
                // passing just the NavController, the composer and 8. Branch 6 does the same
                // through ComposeUtils.MainScaffold.
                UiHelpers.MainScaffold(screenKey, composer, 8)
            }

            6 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                ComposeUtils.MainScaffold(screenKey, composer, 8)
            }

            7 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Nullable here: a missing arguments bundle and a missing "screenIDKey" both yield
                // a null routeId through the safe call below.
                val arguments: BaseBundle? = backStackEntry.p.a()
                val routeId: String? =
                    arguments?.getString("screenIDKey")
                // Without an identifier this branch composes nothing, opens no groups and still
                // returns Unit. With one, it resolves the model exactly as the other branches do.
                if (routeId != null) {
                    val owner = c_2.c0(backStackEntry, screenKey, composer)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1890788296)
                    val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras =
                        if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                    val vm = AppComposeUtils.resolveViewModel(
                        MainViewModel::class.java,
                        owner,
                        factory,
                        extras,
                        composerImpl
                    )
                    composerImpl.end(false)
                    composerImpl.end(false)
                    // Takes the same argument layout as ShowScreenByIdentifier in branch 4.
                    // routeId is already smart-cast to non-null by the check above, so no unwrap
                    // is needed.
                    c_2.n(
                        576,
                        composerImpl,
                        vm as MainViewModel,
                        screenKey,
                        routeId
                    )
                }
            }

            8 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                CardWrapper.CardListScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            9 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                ComposeUtils.TrashScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            10 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                UiHelper.MainScreenContent(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            11 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                ComposeViewHelpers.showMainScreen(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            12 -> {
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                d_2.e(vm as MainViewModel, screenKey, composerImpl, 72)
            }

            else -> {
                // Reached for any routeIndex outside 0 to 12. It resolves the model as branch 0
                // does and ends in d_2.g with the same trailing 72.
                p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val owner = c_2.c0(backStackEntry, screenKey, composer)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ComposeUtils.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras =
                    if (owner != null) owner.defaultViewModelCreationExtras else CreationExtrasDefaults.empty
                val vm = AppComposeUtils.resolveViewModel(
                    MainViewModel::class.java,
                    owner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)
                d_2.g(vm as MainViewModel, screenKey, composerImpl, 72)
            }
        }
        // Every branch falls through to here, so the result is Unit whether or not anything was
        // composed, as in branch 7 without an identifier.
        return Unit
    }
}
