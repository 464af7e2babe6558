package d2

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigator

/** R8-merged navigation helpers (NavGraph.Companion, NavDestination.Companion, NavigatorProvider.Companion) under R8's name. */
object i_2 {
    /** NavGraph.findStartDestination(graph). */
    @JvmStatic
    fun a(graph: NavGraph): NavDestination = graph.findStartDestination()

    /** NavDestination.hierarchy: the destination, then each parent graph up to the root. */
    @JvmStatic
    fun c(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

    /** NavigatorProvider.getNameForNavigator(navigatorClass): the value of the class's @Navigator.Name. */
    @JvmStatic
    fun e(navigatorClass: Class<*>): String =
        navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
}
