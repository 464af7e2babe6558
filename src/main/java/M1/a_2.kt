/*
 * Static Compose helpers for screens: resources, a Hilt view-model factory, back and lifecycle
 * handling, window size classes, and the app's dialogs and legal screen. Each takes the Composer
 * and change bits explicitly. Value results go through composeValue and Unit calls through
 * composeWith. Where a caller omits a parameter, one bit of default makes the helper use the
 * parameter's default value instead of the argument passed. The bit differs per helper: bit 0 for
 * b, bit 2 for o and bit 10 for c.
 */
package M1

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import common.composeValue
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import runtime.composeWith

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object a_2 {
    /** painterResource(id). */
    @JvmStatic
    fun V(id: Int, composer: Composer): Painter = composeValue(composer, 0) { painterResource(id) }

    /**
     * createHiltViewModelFactory(owner): Hilt's view-model factory over the owner's default factory,
     * with the view-model keys and component builder of the application's graph, or null for an
     * owner without a default factory.
     */
    @JvmStatic
    fun D(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        // Read before the owner check, so the context is fetched on every call, including calls
        // that return null.
        val context = composeValue(composer, 0) { LocalContext.current }
        if (owner !is HasDefaultViewModelProviderFactory) return null
        // The application context must be App, or the cast throws ClassCastException. Its graph
        // supplies the view-model keys and the component builder.
        val graph = (context.applicationContext as App).graph
        // The owner's default factory becomes the delegate, so view models outside the Hilt keys
        // are still created through it.
        return HiltViewModelFactory(graph.viewModelKeys, owner.defaultViewModelProviderFactory, graph.viewModelComponentBuilder())
    }

    /** BackHandler(enabled, onBack); bit 0 of [default] leaves enabled at its default, true. */
    @JvmStatic
    fun b(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) =
        composeWith(composer, changed) { BackHandler(if (default and 1 != 0) true else enabled) { onBack() } }

    /**
     * LifecycleResumeEffect(Unit, lifecycleOwner, effects): [effects] runs on each ON_RESUME of
     * [lifecycleOwner] and returns its pause-or-dispose action.
     */
    @JvmStatic
    fun j(lifecycleOwner: androidx.lifecycle.LifecycleOwner, effects: Function1<*, *>, composer: Composer, changed: Int) =
        composeWith(composer, 0) {
            // Unit is the only key, so nothing but a new lifecycleOwner restarts the effect.
            // effects is cast to the lambda type the library expects.
            androidx.lifecycle.compose.LifecycleResumeEffect(Unit, lifecycleOwner, runtime.uncheckedCast(effects))
        }

    /**
     * The duplicate-video trash move's dialog (videos.TrashProgressDialog): progress while files
     * move, then [message] and a [buttonLabel] button. Bit 2 of [default]: no modifier.
     */
    @JvmStatic
    fun o(
        message: String, viewModel: app.media2.MainViewModel, modifier: androidx.compose.ui.Modifier?, buttonLabel: String,
        onDismiss: Function0<*>, composer: Composer, changed: Int, default: Int,
    ) = composeWith(composer, changed) {
        // With default 4 (bit 2) the empty Modifier is passed. Without that bit, modifier must be
        // non-null or !! throws NullPointerException.
        videos.TrashProgressDialog(
            message, viewModel, if (default and 0b100 != 0) androidx.compose.ui.Modifier else modifier!!, buttonLabel,
        ) { onDismiss() }
    }

    /**
     * A two-button confirmation (videos.ConfirmChoiceDialog); [onResult] gets true for confirm.
     * Bit 10 of [default]: dismissOnBackPress takes its default, true.
     */
    @JvmStatic
    fun c(
        title: String, message: String, dismissOnClickOutside: Boolean, cancelLabel: String, confirmLabel: String,
        cancelModifier: androidx.compose.ui.Modifier, confirmModifier: androidx.compose.ui.Modifier, cancelTextSize: Long,
        confirmTextSize: Long, destructive: Boolean, dismissOnBackPress: Boolean, onResult: Function1<Boolean, *>,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeWith(composer, changed) {
        // Bit 10 is 1024, so a default of 1024 forces dismissOnBackPress to true whatever was
        // passed. The two Long text sizes go through d1.n_2 before the call.
        videos.ConfirmChoiceDialog(
            title, message, dismissOnClickOutside, cancelLabel, confirmLabel, cancelModifier, confirmModifier,
            d1.n_2(cancelTextSize), d1.n_2(confirmTextSize), destructive,
            if (default and (1 shl 10) != 0) true else dismissOnBackPress,
        ) { confirmed -> onResult(confirmed) }
    }

    /** Passes every lifecycle event of [lifecycleOwner] to [onEvent] (effects.LifecycleEventsEffect). */
    @JvmStatic
    fun l(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner, onEvent: Function1<androidx.lifecycle.Lifecycle.Event, *>,
        composer: Composer, changed: Int,
    ) = composeWith(composer, changed) { effects.LifecycleEventsEffect(lifecycleOwner) { event -> onEvent(event) } }

    /** Whether the Boolean [state] holds true (the dispose handlers' check, DisposeHandler.java). */
    @JvmStatic
    fun q(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

    /** The legal screen of route legalScreen (app.settings.ui.LegalScreen). */
    @JvmStatic
    fun i(navController: androidx.navigation.NavHostController, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.settings.ui.LegalScreen(navController) }

    /** calculateWindowSizeClass(activity): the window size classes of [activity]'s window. */
    @OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)
    @JvmStatic
    fun A(activity: Activity, composer: Composer): androidx.compose.material3.windowsizeclass.WindowSizeClass =
        composeValue(composer, 0) { androidx.compose.material3.windowsizeclass.calculateWindowSizeClass(activity) }
}
