/*
 * Static forwarding helpers that hold no state: each passes its arguments, in caller order, to one
 * library call, one API-level test or one app composable. The sp and colour helpers return packed
 * Long values instead of TextUnit or Color objects. The composable helpers need the caller's live
 * Composer; a and j forward the caller's changed int, while l and r pass 0. F compares SDK_INT
 * with 29, so API 28 gives false and API 29 or later gives true. The content handed to s must be a
 * composable body taking AnimatedContentScope and the back stack entry, because it is cast to that
 * type unchecked.
 */
package a

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.work.Operation
import androidx.work.Tracer
import common.PackedUnits
import common.composeValue
import java.util.concurrent.Executor
import runtime.Mangled
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables and checks merged into the same class are written elsewhere).
 */
object a_2 {
    /** value.sp, as the packed TextUnit value. */
    @JvmStatic
    fun x(value: Int): Long = PackedUnits.sp(value)

    /** FontFamily(font). */
    @JvmStatic
    fun g(font: Font): FontFamily = FontFamily(font)

    /** Spacer(modifier). */
    @JvmStatic
    fun l(composer: Composer, modifier: Modifier) = composeWith(composer, 0) { Spacer(modifier) }

    /** colorResource(id), as the packed Color value. */
    @JvmStatic
    fun r(id: Int, composer: Composer): Long = composeValue(composer, 0) { colorResource(id) }.value.toLong()

    /**
     * NavGraphBuilder.composable(route, arguments, content) with every other parameter at its
     * default; bit 1 of [default] leaves arguments at its default, the empty list.
     */
    @JvmStatic
    fun s(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, default: Int) {
        // Bit 1 of default (value 2) set means the empty list is used and arguments is ignored, so
        // it may be null. With the bit clear, arguments must be non-null, or the !! throws a
        // NullPointerException before the destination is added.
        builder.composable(
            route = route,
            arguments = if (default and 2 != 0) emptyList() else arguments!!,
            content = uncheckedCast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
    }

    /** work-runtime's internal launchOperation(tracer, label, executor, block). */
    @JvmStatic
    fun I(tracer: Tracer, label: String, executor: Executor, block: Function0<*>): Operation =
        Mangled.call("androidx.work.OperationKt", "launchOperation", tracer, label, executor, block) as Operation

    /** True where all-files access must be granted in settings (API 30+; app.ui3.SystemScreens). */
    @JvmStatic
    fun G(): Boolean = app.ui3.SystemScreens.needsAllFilesAccess()

    /**
     * True from API 29 (Android 10), where the folder-scan media type sheet also offers documents
     * and the document type lists are the newer ones.
     */
    @JvmStatic
    fun F(): Boolean = android.os.Build.VERSION.SDK_INT >= 29

    /**
     * The home screen's exit prompt over the home content: the native ad section and the buttons
     * that stay (closing the prompt, MainViewModel.overlayVisibleState) or leave the app.
     */
    @JvmStatic
    fun a(context: android.content.Context, activity: android.app.Activity, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.filter.ExitPrompt(context, activity) }

    /** The update notice while [show] holds true (app.settings.ui.UpdateAvailableDialog). */
    @JvmStatic
    fun j(
        show: androidx.compose.runtime.MutableState<Any?>, currentVersion: String, navController: androidx.navigation.NavHostController,
        latestVersion: String, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) { app.settings.ui.UpdateAvailableDialog(show, currentVersion, navController, latestVersion) }
}
