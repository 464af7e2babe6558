/*
 * Renders one option row of a category checklist from four untyped arguments: a scope, an Int
 * index, a composer and change flags. The flags decide whether the row is emitted or only R is
 * called. When it is emitted, a row node is opened. It is filled with a checkbox bound to the
 * shared selection state and a text label for options[itemIndex], then closed. The row click and
 * the checkbox change handler are both built from the same index, selection, labels and context.
 */
package app.filter

import S.S1_2
import android.content.Context
import app.theme.AppTheme
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.e
import W.g
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** One row of a category checklist: a checkbox followed by the option label. */
internal class ExcludeTypeItemContent(
    val options: Array<Any?>,
    val shape: C.k_2,
    val selection: W.W_2,
    val labels: Array<String>,
    val context: Context,
    val settings: AppTheme,
) : kotlin.jvm.internal.l<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        modifier: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val itemScope = modifier as H.n_2
        val itemIndex = (index as Number).toInt()
        val composerImpl = composer as W.n_2
        val changedFlags = (changed as Number).toInt()
        // Worked case: changedFlags = 0 gives dirty = 4 or 2, depending on g(itemScope). Then 32
        // or 16 is added for the index, e.g. 2 or 16 = 18.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.g(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(itemIndex)) 32 else 16)
        }
        // dirty and 0x93 equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear. With
        // changedFlags = 0, bit 128 is never set, so 18 and 0x93 = 18 and the row is emitted.
        val shouldCompose = (dirty and 0x93) != 146
        if (composerImpl.O(dirty and 1, shouldCompose)) {
            // The entry at itemIndex must be a String, or the cast fails; an index at or past
            // options.size throws.
            val optionLabel = options[itemIndex] as String
            composerImpl.W(-372400406)
            val horizontalArrangement = E.j_2.h
            val verticalAlignment = j0.b_2.E
            val baseModifier = j0.j_2.a
            val sizedModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, 3f)
            val rowClick = OptionRowClick(itemIndex, selection, labels, context, 1)
            val rowModifier = androidx.compose.foundation.a_2.e(
                sizedModifier,
                shape,
                null,
                false,
                null,
                rowClick,
                28,
            )
            val rowPolicy = E.W_2.a(horizontalArrangement, verticalAlignment, composerImpl, 54)
            val keyHash = composerImpl.P
            val locals = composerImpl.m()
            val materialized = j0.n_2.c(composerImpl, rowModifier)
            val nodeFactory = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, rowPolicy, I0.j_2.f)
            W.b_2.q(composerImpl, locals, I0.j_2.e)
            val setKeyHash = I0.j_2.g
            // The key hash is written through h0.w_2.o when O is true or when the value from L
            // differs from P; otherwise the stored value stays.
            if (composerImpl.O || composerImpl.L() != keyHash) {
                h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, materialized, I0.j_2.d)

            // Checkbox reflecting whether this index is in the selection set
            val checked = (selection.value as Set<*>).contains(itemIndex)
            // checked is true only when the Set in selection.value holds the boxed itemIndex;
            // selection.value must be a Set or the cast fails. The checkbox modifier reuses shape
            // but takes NoOpClick.instance instead of the row click.
            val checkedChange = OptionCheckedChange(itemIndex, selection, labels, context, 1)
            val noClick = NoOpClick.instance
            S.M_2.a(
                checked,
                checkedChange,
                androidx.compose.foundation.a_2.e(baseModifier, shape, null, false, null, noClick, 28),
                false,
                null,
                composerImpl,
                0,
                56,
            )

            // Option label
            val textColor = settings.OtherScreenTextColourBlackWhite
            // The label is drawn in the font_body family at size 15, coloured with
            // OtherScreenTextColourBlackWhite from settings.
            val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
            S1_2.b(
                optionLabel,
                null,
                textColor,
                a.a_2.x(15),
                null,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                3072,
                0,
                130994,
            )
            // These two p calls mirror the a0 and W calls above in reverse order, so opens and
            // closes stay paired.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.R()
        }
        return Unit
    }

}
