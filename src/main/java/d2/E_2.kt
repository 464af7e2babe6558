/*
 * Exposes the navigation string argument type under a short field name.
 */
package d2

import androidx.navigation.NavType

/** androidx.navigation.NavType's companion constants under R8's name: `d` is NavType.StringType. */
object E_2 {
    @JvmField
    val d: NavType<String?> = NavType.StringType
}
