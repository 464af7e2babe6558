/*
 * Runs one navigation step on navController, chosen by kind. Kinds 0 and 1 make the identical
 * call, and an unknown kind returns a new d2.A_2 instead of Unit.
 */
package app.screens

import d2.c
import d2.d

class NavigationAction(val navController: d2.z_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> com.bumptech.glide.c_2.Z(navController, "SettingScreen", "usageTips", true)
            1 -> com.bumptech.glide.c_2.Z(navController, "SettingScreen", "usageTips", true)
            2 -> navController.c("legalScreen", D4.j_2(16))
            3 -> navController.d()
            4 -> with(navController) {
                // Sets f.a to true only when g holds and a() exceeds 1. It then invokes f.c only
                // if that field is set.
                f.a = if (g) a() > 1 else false
                (f.c as (() -> Any?)?)?.invoke()
            }

            else -> return d2.A_2()
        }
        return Unit
    }
}
