/*
 * Chooses by kind which of two composable functions receives the stored navController and the
 * composer: kind 0 selects x4.a_2.l, and any other kind selects M1.a_2.i.
 */
package app.screens

class NavRouteContent(
    val navController: d2.z_2,
    changedFlags: Int,
    val kind: Int
) : Function2<W.k_2, Int, Unit> {
    override fun invoke(composer: W.k_2, dirty: Int) {
        when (kind) {
            0 -> x4.a_2.l(navController, composer, W.b_2.s(9))
            else -> M1.a_2.i(navController, composer, W.b_2.s(9))
        }
    }
}
