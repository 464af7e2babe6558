package e2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavArgument
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import runtime.uncheckedCast

/** ComposeNavigatorDestinationBuilder(navigator, route, content) for a composable lambda held as ComposableLambda. */
fun j_2(navigator: ComposeNavigator, route: String, content: ComposableLambda): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(navigator, route, uncheckedCast(content))

/**
 * The builder's arguments map as code that puts into it sees it: putting a NavArgument under a name
 * adds it to the builder (NavDestinationBuilder.argument).
 */
val ComposeNavigatorDestinationBuilder.c: LinkedHashMap<String, Any?>
    get() = BuilderArguments(this)

/** The map view of [builder]'s arguments: put() is NavDestinationBuilder.argument(name, argument). */
private class BuilderArguments(private val builder: ComposeNavigatorDestinationBuilder) : LinkedHashMap<String, Any?>() {
    override fun put(key: String, value: Any?): Any? {
        builder.argument(key, value as NavArgument)
        return super.put(key, value)
    }
}
