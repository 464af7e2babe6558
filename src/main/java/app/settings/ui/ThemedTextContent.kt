/*
 * Emits one composable body by index: 0 passes field c of a captured reference to U2.f_2.g, and 1
 * lays out a full-width text showing the first intro message from a captured Context. Any other
 * index renders Screens.Content for a captured ScreenModel. captured is cast per branch, so its
 * type must match the index. Skipping always tests changed against 0xb, unlike ScreenContent,
 * whose mask depends on index.
 */
package app.settings.ui

import S.S1_2
import android.content.Context
import app.model.ScreenModel
import app.screens.Screens
import W.B
import W.L
import W.O
import W.P
import W.R
import W.a0
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Composable content bodies; [index] selects which one is emitted. */
class ThemedTextContent2(private val captured: Any, private val index: Int) : (W.k_2, Int) -> Unit {

    override fun invoke(composer: W.k_2, changed: Int) {
        if (skipIfUnchanged(composer, changed)) {
            return
        }
        when (index) {
            0 -> U2.f_2.g((captured as kotlin.jvm.internal.s_2).c, composer, 0)
            1 -> {
                val modifier = j0.j_2.a
                val measurePolicy = E.q_2.d(j0.b_2.c, false)
                val composerImpl = composer as W.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = j0.n_2.c(composer, modifier)
                val constructor = I0.j_2.b
                // This uses the same node setup order as ScreenContent's index 4: a0(), then l or
                // k0 depending on O, then policy, local map, optional key hash and modifier,
                // closed by p(true).
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, measurePolicy, I0.j_2.f)
                W.b_2.q(composer, localMap, I0.j_2.e)
                val setKeyHash = I0.j_2.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    h0.w_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                W.b_2.q(composer, materialized, I0.j_2.d)
                // Only entry 0 is used; an empty intro_messages array would throw
                // ArrayIndexOutOfBoundsException.
                val text = (captured as Context).resources.getStringArray(R.array.intro_messages)[0]
                S1_2.b(text, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
                composerImpl.p(true)
            }
            else -> Screens.Content(captured as ScreenModel, composer, 0)
        }
    }

    // Skips the group when the inputs are unchanged and the composer allows skipping
    private fun skipIfUnchanged(composer: W.k_2, changed: Int): Boolean {
        // For example changed 2 or 6 can skip, while 10 cannot, since 10 and 0xb is 10.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as W.n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return true
            }
        }
        return false
    }
}
