/*
 * Emits one of two composable layouts, chosen by kind. Kind 0 opens a box node that contains a row
 * node. The row shows the optional leading content, provided with textColor as its content color,
 * then a spacer of the spacing width, then the required content lambda. Any other kind treats
 * leadingContent as a theme and contentLambda as a string, and shows that string as semibold text
 * in textColor. Both kinds do no work when the composer reports that this group can be skipped.
 */
package app.screens

import S.a
import S.S1_2
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.f
import W.k0
import W.l
import W.m
import W.p
import W.a
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class TipsSectionContent(
    val leadingContent: Any?,
    val contentLambda: Any?,
    val textColor: Long,
    val kind: Int
) : (W.k_2, Int) -> Unit {
    override fun invoke(composer: W.k_2, dirty: Int) {
        when (kind) {
            0 -> {
                // The 0xb mask keeps the changed bits from dirty. A value of 2, together with B()
                // returning true, lets R() skip this group.
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val modifier = j0.j_2.a
                    val spacing = 10f
                    val boxModifier = E.Z_2.a(
                        androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, spacing, 0.0f, 11), 1.0f
                    )
                    val boxPolicy = E.q_2.d(j0.b_2.i, false)
                    val composerImpl = composer as W.n_2
                    // The key hash is read before the node starts so it can be compared after the
                    // node is created or reused.
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = j0.n_2.c(composer, boxModifier)
                    val nodeFactory = I0.j_2.b
                    // a0 starts a node. O is true while inserting, so a new node is created from
                    // the factory; otherwise k0 reuses the existing node.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = I0.j_2.f
                    W.b_2.q(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = I0.j_2.e
                    W.b_2.q(composer, boxLocals, setLocals)
                    val setKeyHash = I0.j_2.g
                    // The key hash is written only on insert or when it differs from the stored
                    // value, which avoids a redundant update on recomposition.
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        h0.w_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = I0.j_2.d
                    // The modifier is applied last, after the measure policy and locals, and this
                    // same order is repeated for the row.
                    W.b_2.q(composer, boxMaterialized, setModifier)

                    val verticalAlignment = j0.b_2.E
                    val arrangement = E.j_2.e
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = E.W_2.a(arrangement, verticalAlignment, composer, 54)
                    // The row repeats the box's node sequence. It is opened inside the box, so it
                    // becomes the box's child.
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = j0.n_2.c(composer, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, rowPolicy, setMeasurePolicy)
                    W.b_2.q(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                        h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    W.b_2.q(composer, rowMaterialized, setModifier)

                    composerImpl.W(-590992357)
                    // leadingContent may be null and then nothing is emitted, but contentLambda is
                    // cast without a null check and must be present.
                    val tipsTitle = leadingContent as e0.c_2?
                    if (tipsTitle != null) {
                        // Provide the text color as the content color for the leading content
                        W.b_2.a(
                            S.Y_2.a.a(q0.p_2(textColor)),
                            e0.d_2.d(-761653280, G3.C_2(tipsTitle, 1), composer),
                            composer,
                            56
                        )
                    }
                    composerImpl.p(false)
                    a.a_2.l(composer, androidx.compose.foundation.layout.c_2.k(modifier, spacing))
                    (contentLambda as e0.c_2).invoke(composer, 0)
                    // The two p(true) calls end the row node first and then the box node, the
                    // reverse of the order in which they were opened.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }

            else -> {
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    // For this kind, leadingContent must be a U3.b_2 and contentLambda must be a
                    // String, or these casts throw ClassCastException.
                    val appTheme = leadingContent as U3.b_2
                    val textModifier = androidx.compose.foundation.layout.a_2.o(j0.j_2.a, 8f, 0.0f, 0.0f, 0.0f, 14)
                    S1_2.b(
                        contentLambda as String, textModifier, appTheme.f, textColor, null, fontFamily, 0L, null,
                        null, 0L, 2, false, 1, 0, null, composer, 48, 3120, 120752
                    )
                }
            }
        }
    }
}
