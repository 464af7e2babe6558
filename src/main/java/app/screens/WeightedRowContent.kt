/*
 * Wraps a content lambda in a single box node, whose modifier starts from a_2.j applied with
 * scope; kind selects the variant. Kinds 0 and the default add a weight of 1 and use j0.b_2.g.
 * Kind 1 first applies c_2.i with 40 and uses j0.b_2.i. Kind 2 has neither extra step. Every
 * variant opens one node, sets its measure policy, locals, key hash and modifier, runs content
 * inside it, then closes the node. Every variant also skips entirely when the composer reports
 * that nothing changed.
 */
package app.screens

import androidx.compose.foundation.layout.LayoutWeightElement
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
import j0.c

class WeightedRowContent(
    val scope: E.S_2,
    val content: e0.c_2,
    val kind: Int
) : (W.k_2, Int) -> Unit {
    override fun invoke(composer: W.k_2, dirty: Int) {
        when (kind) {
            0 -> {
                // The 0xb mask keeps the changed bits from dirty. A value of 2, together with B()
                // returning true, lets R() skip the whole box.
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(j0.j_2.a, scope)
                    val weight = 1.0f
                    // A weight must be greater than zero. The check reports an error only if the
                    // literal weight is changed to zero or less.
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weights above Float.MAX_VALUE are clamped to it. A fill value of false means
                    // the box is not forced to fill the space its weight gives it.
                    val weightedModifier = paddedModifier.c(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
                    )
                    val boxPolicy = E.q_2.d(j0.b_2.g, false)
                    val composerImpl = composer as W.n_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    // The modifier is materialised before the node starts, and it is applied only
                    // after the policy and locals have been set.
                    val materialized = j0.n_2.c(composer, weightedModifier)
                    val nodeFactory = I0.j_2.b
                    // O is true while inserting, so a new node is created from the factory;
                    // otherwise k0 reuses the current node.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, boxPolicy, I0.j_2.f)
                    W.b_2.q(composer, locals, I0.j_2.e)
                    val setKeyHash = I0.j_2.g
                    // The key hash is written only on insert or when it differs from the stored
                    // value.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    // content runs after the node is fully configured and before it closes, so
                    // whatever it emits becomes the box's children. It receives 0 as its changed
                    // flags.
                    content.invoke(composer, 0)
                    // p(true) ends the node that a0 started; dropping this call would leave the
                    // node open for the siblings that follow.
                    composerImpl.p(true)
                }
            }

            1 -> {
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    // c_2.i with 40 is applied to the base modifier before a_2.j, so in the chain
                    // that step comes ahead of the scope-derived step.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.i(j0.j_2.a, 40f), scope
                    )
                    // This kind uses the j0.b_2.i alignment, whereas the other kinds use j0.b_2.g.
                    val boxPolicy = E.q_2.d(j0.b_2.i, false)
                    val composerImpl = composer as W.n_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = j0.n_2.c(composer, paddedModifier)
                    val nodeFactory = I0.j_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, boxPolicy, I0.j_2.f)
                    W.b_2.q(composer, locals, I0.j_2.e)
                    val setKeyHash = I0.j_2.g
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
            }

            // This is the same as kind 0 without the weight, so the box takes only the size its
            // content and modifier give it.
            2 -> {
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(j0.j_2.a, scope)
                    val boxPolicy = E.q_2.d(j0.b_2.g, false)
                    val composerImpl = composer as W.n_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = j0.n_2.c(composer, paddedModifier)
                    val nodeFactory = I0.j_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, boxPolicy, I0.j_2.f)
                    W.b_2.q(composer, locals, I0.j_2.e)
                    val setKeyHash = I0.j_2.g
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
            }

            else -> {
                // This default branch is identical to kind 0, so any change to the weighted box
                // must be made in both places.
                if ((dirty and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(j0.j_2.a, scope)
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = paddedModifier.c(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
                    )
                    val boxPolicy = E.q_2.d(j0.b_2.g, false)
                    val composerImpl = composer as W.n_2
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = j0.n_2.c(composer, weightedModifier)
                    val nodeFactory = I0.j_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, boxPolicy, I0.j_2.f)
                    W.b_2.q(composer, locals, I0.j_2.e)
                    val setKeyHash = I0.j_2.g
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
            }
        }
    }
}
