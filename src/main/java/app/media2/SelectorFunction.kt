/*
 * Runs one of many small, unrelated function bodies through a single function object, picking the
 * body by the integer fixed at construction. The bodies do things like build a SQL selection
 * clause, read a file path, unwrap a Context, create view models from CreationExtras, walk
 * navigation destinations, set NavOptionsBuilder flags, make fade transitions and read SQLite
 * statements. Most branches cast the argument to the type they need, so passing the wrong type for
 * a given classId throws ClassCastException. No state is kept beyond classId, so one instance can
 * be reused freely.
 */
package app.media2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteStatement
import app.item.AllFileDetailsData
import app.mapping.ExcludeTypePrefs

/** Several small lambda bodies sharing one class; [classId] selects the body to run. */
class SelectorFunction(val classId: Int) : (Any?) -> Any? {

    /**
     * Any classId outside 0 to 20 falls into the else branch, which treats the argument as a
     * SQLiteStatement; branches that only set builder flags return Unit.
     */
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            // The cast only checks the argument type; the returned clause has one ? placeholder
            // that the query using it must bind.
            0 -> {
                obj as String
                "mime_type LIKE ?"
            }
            1 -> {
                val it = obj as AllFileDetailsData
                it.path
            }
            // Branches 2, 3 and 5 give the same result: the base context of a ContextWrapper, or
            // null for any other Context, so applying it repeatedly walks the wrapper chain until
            // it reaches null.
            2 -> {
                val context = obj as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            3 -> {
                val context = obj as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            4 -> {
                obj as CreationExtras
                NavControllerViewModel()
            }
            5 -> {
                val context = obj as Context
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            // Returns the context itself only when it is an Activity, otherwise null.
            6 -> {
                val context = obj as Context
                if (context is Activity) context else null
            }
            7 -> {
                val destination = obj as NavDestination
                // Null for the root graph, which has no parent.
                destination.parent
            }
            // For a NavGraph, findNode looks up the graph's start destination and returns null if
            // no node has that id; a plain destination always gives null.
            8 -> {
                val destination = obj as NavDestination
                if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
            9 -> {
                val navOptions = obj as NavOptionsBuilder
                navOptions.launchSingleTop = true
                Unit
            }
            10 -> {
                val extras = obj as CreationExtras
                BackStackEntryIdViewModel(extras.createSavedStateHandle())
            }
            // Fades in over 700 ms and ignores the argument; branch 13 is the matching fade-out.
            11 -> fadeIn(animationSpec = tween(700))
            12 -> {
                // The destination must be a ComposeNavigator.Destination or the cast throws; the
                // branch returns null whatever the hierarchy holds.
                val destination = (obj as NavBackStackEntry).destination as ComposeNavigator.Destination
                for (node in destination.hierarchy) {
                    if (node is ComposeNavigator.Destination) {
                        continue
                    }
                    if (node is ComposeNavGraphNavigator.ComposeNavGraph) {
                        // no transition is defined for nested graphs
                    }
                }
                null
            }
            13 -> fadeOut(animationSpec = tween(700))
            14 -> (obj as NavBackStackEntry).id
            15 -> {
                val extras = obj as CreationExtras
                ComposeStateHolder(extras.createSavedStateHandle())
            }
            // Branches 16 and 17 return the parent only when this destination is the parent's
            // start destination; for example, id 5 with parent start id 5 gives the parent, while
            // parent start id 7 gives null.
            16 -> {
                val destination = obj as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            17 -> {
                val destination = obj as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            18 -> {
                val navOptions = obj as NavOptionsBuilder
                navOptions.restoreState = true
                Unit
            }
            19 -> {
                val destination = obj as NavDestination
                destination.id
            }
            20 -> {
                val statement = obj as SQLiteStatement
                // A single step: true if a row became available, false when the statement is done.
                statement.step()
            }
            else -> {
                val statement = obj as SQLiteStatement
                // Collects column 0 of every row; toInt keeps only the low 32 bits of each long,
                // and no rows gives an empty list to fromIds.
                val ids = ArrayList<Int>()
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
                ExcludeTypePrefs.fromIds(ids)
            }
        }
    }
}
