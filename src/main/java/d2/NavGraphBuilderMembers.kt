/*
 * Short extension names for the Navigation graph DSL: the navigator provider, navigator lookup, an
 * argument's spec, building a destination, and a list view whose add() registers a destination.
 * Destinations reach the graph only through that add, which forwards to addDestination.
 */
package d2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

// NavGraphBuilder / NavDestinationBuilder members under R8's names.

/** NavGraphBuilder.provider. */
val NavGraphBuilder.f: NavigatorProvider
    get() = provider

/** NavigatorProvider.getNavigator(name). */
fun NavigatorProvider.b(name: String): Navigator<out NavDestination> = getNavigator(name)

/** NamedNavArgument.argument. */
val NamedNavArgument.a: NavArgument
    get() = argument

/** NavDestinationBuilder.build(). */
fun <D : NavDestination> NavDestinationBuilder<D>.a(): D = build()

/**
 * NavGraphBuilder's destinations list as code that adds to it sees it: adding a destination adds it
 * to the graph (NavGraphBuilder.addDestination).
 */
val NavGraphBuilder.h: MutableList<NavDestination>
    get() = GraphDestinations(this)

/** The list view of [builder]'s destinations: add() is NavGraphBuilder.addDestination. */
private class GraphDestinations(private val builder: NavGraphBuilder) : java.util.AbstractList<NavDestination>() {
    // Holds only the destinations added through this view. Each read of h makes a new view, so its
    // size and get start from empty.
    private val added = ArrayList<NavDestination>()

    override val size: Int get() = added.size

    override fun get(index: Int): NavDestination = added[index]

    // AbstractList's own add throws UnsupportedOperationException. This override is what makes the
    // view writable, while set and remove still throw.
    override fun add(element: NavDestination): Boolean {
        // The destination goes to the graph first and is then recorded here; ArrayList.add always
        // returns true.
        builder.addDestination(element)
        return added.add(element)
    }
}
