/*
 * Builds Navigation arguments: h_2 makes an argument builder with its type set, and g_2 copies
 * that builder's type, nullability and default into the named route argument.
 */
package d2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** androidx.navigation.NavArgumentBuilder under R8's name, built with its `type` set. */
fun h_2(type: NavType<*>): NavArgumentBuilder = NavArgumentBuilder().apply { this.type = type }

/**
 * androidx.navigation.NamedNavArgument from an argument builder: navArgument(name) { ... } as R8
 * folded it for the code's only route argument, whose name is "screenIDKey".
 */
fun g_2(builder: NavArgumentBuilder): NamedNavArgument = navArgument("screenIDKey") {
    type = builder.type
    nullable = builder.nullable
    // The default is copied only when the builder has one, so a builder without a default leaves
    // the argument without one.
    builder.defaultValue?.let { defaultValue = it }
}
