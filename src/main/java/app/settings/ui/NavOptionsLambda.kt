/*
 * Fills in navigation options for opening the settings, trash and folder select screens: each case
 * sets d from a value derived from the navController's h(), takes f and g from a new I_2 whose b
 * is false, then sets b to true and c to false. Indexes 0, 1 and any other value produce identical
 * options.
 */
package app.settings.ui

class NavOptionsLambda(val navController: d2.z_2, val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val navOptions = p1 as d2.D_2
        when (this.caseIndex) {
            0 -> {
                navOptions.d = d2.i_2.a(this.navController.b.h()).d.d
                // f is first set to false and then overwritten with popUpTo.a, so its final value
                // comes from the fresh I_2.
                navOptions.f = false
                val popUpTo = d2.I_2()
                // With b false, g ends up false here, whereas case 13 of DispatchingLambda sets it
                // true.
                popUpTo.b = false
                navOptions.f = popUpTo.a
                navOptions.g = popUpTo.b
                navOptions.b = true
                navOptions.c = false
            }
            1 -> {
                navOptions.d = d2.i_2.a(this.navController.b.h()).d.d
                navOptions.f = false
                val popUpTo = d2.I_2()
                popUpTo.b = false
                navOptions.f = popUpTo.a
                navOptions.g = popUpTo.b
                navOptions.b = true
                navOptions.c = false
            }
            else -> {
                navOptions.d = d2.i_2.a(this.navController.b.h()).d.d
                navOptions.f = false
                val popUpTo = d2.I_2()
                popUpTo.b = false
                navOptions.f = popUpTo.a
                navOptions.g = popUpTo.b
                navOptions.b = true
                navOptions.c = false
            }
        }
        return Unit
    }
}
