/*
 * Maps short extension names onto the public navigation API, so code written against those names
 * can build navigate options and read controller, destination and entry state. Reads forward
 * directly, except the controller's lifecycle owner and observer, which have no getters and are
 * read by reflection. NavOptionsBuilder only takes the pop-up-to flags and the animations as a
 * group, yet here they are written one field at a time. Each write records its value in a
 * per-builder WrittenOptions and applies the whole group again, so later writes keep the earlier
 * ones.
 */
package app.settings.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import java.util.WeakHashMap

// Navigation members under the names R8 gave them in the code of this package (the navigate
// options blocks, the nav host's lifecycle effect and the route contents). Later navigation
// versions keep the controller's, destination's and entry's state in *Impl objects; the classes
// below stand for those objects over navigation 2.8's public API.

/** NavController.navigate(route, builder), with the options block held as a plain function. */
fun NavHostController.c(route: String, builder: (NavOptionsBuilder) -> Any?) {
    // The block runs inside navigate's own options builder, so everything it sets applies to this
    // navigation only.
    navigate(route) { builder(this) }
}

/** The controller's state object: `h()` its graph, `g()` its current entry, `n`/`r` its host lifecycle owner and observer. */
val NavHostController.b: NavControllerImpl
    get() = NavControllerImpl(this)

/** The state of a [NavController] under R8's member names (see [b]). */
class NavControllerImpl(private val controller: NavHostController) {
    /** NavController.graph. */
    fun h(): NavGraph = controller.graph

    /** NavController.currentBackStackEntry. */
    fun g(): NavBackStackEntry? = controller.currentBackStackEntry

    /**
     * The lifecycle owner the controller follows. It has no public getter, so it is read from the
     * controller's field; setting it is NavHostController.setLifecycleOwner.
     */
    var n: LifecycleOwner?
        get() = controllerField("lifecycleOwner") as LifecycleOwner?
        set(value) {
            // A null owner is ignored and leaves the controller on its previous owner.
            if (value != null) controller.setLifecycleOwner(value)
        }

    /** The observer through which the controller follows its lifecycle owner (the controller's own field). */
    val r: LifecycleObserver
        get() = controllerField("lifecycleObserver") as LifecycleObserver

    private fun controllerField(name: String): Any? {
        // getDeclaredField looks only at NavController's own fields and throws
        // NoSuchFieldException when none has this name.
        val field = NavController::class.java.getDeclaredField(name)
        // The field is private, so access has to be opened before reading it.
        field.isAccessible = true
        return field.get(controller)
    }
}

/** The destination's identity object: its `d` is the destination id. */
val NavDestination.d: NavDestinationImpl
    get() = NavDestinationImpl(this)

/** A destination's identity under R8's member names (see [d]). */
class NavDestinationImpl(private val destination: NavDestination) {
    /** NavDestination.id. */
    val d: Int
        get() = destination.id
}

/** NavBackStackEntry.destination. */
val NavBackStackEntry.f: NavDestination
    get() = destination

/** The entry's state object: `a()` is its arguments. */
val NavBackStackEntry.p: NavBackStackEntryImpl
    get() = NavBackStackEntryImpl(this)

/** A back stack entry's state under R8's member names (see [p]). */
class NavBackStackEntryImpl(private val entry: NavBackStackEntry) {
    /** NavBackStackEntry.arguments. */
    fun a(): Bundle? = entry.arguments
}

/** PopUpToBuilder.inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** PopUpToBuilder.saveState. */
var PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) {
        saveState = value
    }

/** NavOptionsBuilder.launchSingleTop. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** NavOptionsBuilder.restoreState. */
var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) {
        restoreState = value
    }

/**
 * The pop-up-to flags and enter/exit animations written field by field. NavOptionsBuilder only
 * takes them together (popUpTo(id) { inclusive; saveState }, anim { enter; exit }), so the values
 * written so far are kept per builder and the whole block is applied again on each write.
 */
private class WrittenOptions {
    /**
     * Defaults: not inclusive, no state saved, and -1 for an animation not yet written.
     */
    var inclusive = false
    var saveState = false
    var enter = -1
    var exit = -1
}

/**
 * Weak keys let a builder's record be dropped once the builder itself is unreachable.
 */
private val writtenOptions = WeakHashMap<NavOptionsBuilder, WrittenOptions>()

/**
 * Synchronized because one map serves all builders; the first access for a builder creates its
 * record.
 */
private fun NavOptionsBuilder.written(): WrittenOptions =
    synchronized(writtenOptions) { writtenOptions.getOrPut(this) { WrittenOptions() } }

private fun NavOptionsBuilder.applyPopUpTo() {
    val written = written()
    // Applies again with the route if one is set, else with the id, keeping whichever target the
    // builder already has.
    val route = popUpToRoute
    if (route != null) {
        popUpTo(route) {
            inclusive = written.inclusive
            saveState = written.saveState
        }
    } else {
        popUpTo(popUpToId) {
            inclusive = written.inclusive
            saveState = written.saveState
        }
    }
}

/** NavOptionsBuilder.popUpToId: pops up to that destination, not inclusive and saving no state until set otherwise. */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) {
        // Setting a new target resets both flags, so inclusive or saveState written for an earlier
        // target do not carry over; set them after the id.
        val written = written()
        written.inclusive = false
        written.saveState = false
        popUpTo(value) {}
    }

/** NavOptionsBuilder's pop-up-to inclusive flag. */
var NavOptionsBuilder.f: Boolean
    get() = written().inclusive
    set(value) {
        // Example: d = 5 then f = true gives popUpTo(5) { inclusive = true }, since the record is
        // applied again with the id already set.
        written().inclusive = value
        applyPopUpTo()
    }

/** NavOptionsBuilder's pop-up-to saveState flag. */
var NavOptionsBuilder.g: Boolean
    get() = written().saveState
    set(value) {
        // As with f, only this flag changes, and inclusive keeps its written value.
        written().saveState = value
        applyPopUpTo()
    }

/** The builder's animations object: `e` and `f` are the enter and exit animation resources. */
val NavOptionsBuilder.a: NavAnimations
    get() = NavAnimations(this)

/** The enter/exit animations of a [NavOptionsBuilder] under R8's member names (see [a]); 0 means none. */
class NavAnimations(private val options: NavOptionsBuilder) {
    var e: Int
        get() = options.written().enter
        set(value) {
            options.written().enter = value
            // Example: e = 7 then f = 9 applies anim twice, first with enter 7 and exit -1, then
            // with both; the last call is what counts.
            apply()
        }

    var f: Int
        get() = options.written().exit
        set(value) {
            options.written().exit = value
            apply()
        }

    private fun apply() {
        val written = options.written()
        // Both values go in together, so writing one never clears the other.
        options.anim {
            enter = written.enter
            exit = written.exit
        }
    }
}

/** NavDestination.navigatorName ("composable", "dialog", "navigation"). */
val NavDestination.c: String
    get() = navigatorName
