/*
 * Emits the accept-and-continue label as a row body, using the same string, color and semibold
 * font in every branch. Only the size and the changed argument passed to S1_2.b differ. Variant 0
 * chooses between two sizes through a check on the composer, and any other variant uses a fixed
 * size.
 */
package app.settings.ui

import S.S1_2
import W.B
import W.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Button label content; [variant] 0 scales the text size on large screens. */
class ButtonTextLambda : Function3<E.RowScope, W.k_2, Int, Unit> {
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    override fun invoke(scope: E.RowScope, composer: W.k_2, changed: Int) {
        when (this.variant) {
            0 -> {
                // When the change bits masked by 81 equal 16 and B() returns true, R() is called
                // and nothing is emitted.
                if ((changed and 81) == 16 && (composer as W.n_2).B()) {
                    (composer as W.n_2).R()
                    return
                }
                val buttonText: String = L2.H_2.U(R.string.accept_and_continue, composer)
                // The raw size is 23 when M2.t_2.z(composer) is true and 20 otherwise, and it goes
                // through a_2.x to become the Long size argument.
                val textSize: Long = a.a_2.x(if (M2.t_2.z(composer)) 23 else 20)
                S1_2.b(buttonText, null, a.a_2.r(R.color.welcome_button_text, composer), textSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold)), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 130994)
                return
            }
        }
        // Every variant other than 0 falls through to here.
        if ((changed and 81) == 16 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
            return
        }
        val buttonText: String = L2.H_2.U(R.string.accept_and_continue, composer)
        val textSize: Long = a.a_2.x(20)
        // Matches the variant 0 call except for the fixed size 20 and the changed value 3072
        // instead of 0.
        S1_2.b(buttonText, null, a.a_2.r(R.color.welcome_button_text, composer), textSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold)), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994)
    }

    companion object {
        @JvmField
        val ADAPTIVE_SIZE = ButtonTextLambda(0)

        @JvmField
        val FIXED_SIZE = ButtonTextLambda(1)
    }
}
