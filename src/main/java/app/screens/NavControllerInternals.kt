/*
 * Reaches private members of NavController and OnBackPressedCallback through Java reflection and
 * exposes them, along with some public members, under one-letter extension names. Each access
 * looks the field or method up again by its declared name and makes it accessible. Reads return
 * the live objects, so the back callback can be fetched and its enabled flag read or set, the
 * destination count checked, and a saved entry pushed back onto the back stack. If a name does not
 * exist, the lookup throws NoSuchFieldException or NoSuchMethodException at the call site.
 */
package app.screens

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/*
 * NavController's private state under the names R8 gave it, for the NavController lambdas R8
 * merged into NavigationAction (kind 4: the back callback's enabled state) and RecycleBinCallbacks
 * (kind 5: restoring a saved back stack); private members are reached by name.
 */

private fun navField(name: String) = NavController::class.java.getDeclaredField(name).apply { isAccessible = true }

/** NavController.onBackPressedCallback, the back callback it registers with the activity. */
internal val NavController.f: OnBackPressedCallback get() = navField("onBackPressedCallback").get(this) as OnBackPressedCallback

/** NavController.enableOnBackPressedCallback: whether the app lets it handle back. */
internal val NavController.g: Boolean get() = navField("enableOnBackPressedCallback").getBoolean(this)

/** NavController.destinationCountOnBackStack: how many destinations (not graphs) are on the back stack. */
internal fun NavController.a(): Int =
    NavController::class.java.getDeclaredMethod("getDestinationCountOnBackStack").apply { isAccessible = true }.invoke(this) as Int

/** NavController.addEntryToBackStack(destination, args, entry, restoredEntries): puts [entry] back on the stack. */
internal fun NavController.a(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>) {
    // The parameter classes must match the declared signature exactly, with List as the raw
    // interface. A null Bundle reaches the method as null, and any exception the method throws
    // comes back wrapped in InvocationTargetException.
    NavController::class.java.getDeclaredMethod(
        "addEntryToBackStack", NavDestination::class.java, Bundle::class.java, NavBackStackEntry::class.java, List::class.java,
    ).apply { isAccessible = true }.invoke(this, destination, args, entry, restoredEntries)
}

/** OnBackPressedCallback.isEnabled under R8's name. */
internal var OnBackPressedCallback.a: Boolean
    get() = isEnabled
    set(value) {
        // The write goes through the public isEnabled setter rather than the private field, so the
        // callback's own handling of the change still runs.
        isEnabled = value
    }

/** OnBackPressedCallback's enabledChangedCallback (internal to Kotlin callers), read by name. */
internal val OnBackPressedCallback.c: Any?
    get() = OnBackPressedCallback::class.java.getDeclaredField("enabledChangedCallback").apply { isAccessible = true }.get(this)

/** NavBackStackEntry.destination under R8's name. */
internal val NavBackStackEntry.d: NavDestination get() = destination
