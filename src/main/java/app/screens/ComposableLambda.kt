/*
 * Builds one of several Compose content blocks, chosen by `kind`, from two untyped captures whose
 * roles depend on that kind. Kinds 0 to 3 each lay out a row with an icon, a title and summary
 * column, and a switch. The switch reads a Boolean state from the first capture, and its change
 * handler is built from that state and a listener in the second capture, then cached between
 * passes. Kind 4 draws the ic_refresh image, kind 5 draws two TopBarActions toggles, and every
 * other kind draws a clickable notifications vector that is built once and kept in a static field.
 * Each branch casts its own captures, so values that do not match the kind fail at the cast.
 */
package app.screens

import Q2.a
import Q2.b
import Q2.c
import Q2.f
import Q2.g
import Q2.h
import Q2.i
import Q2.j
import Q2.l
import w0.b
import S.P1_2
import S.S1_2
import S.v1_2
import app.settings.ui.DialogStateSetterLambda
import app.settings.ui.DispatchingLambda
import app.settings.ui.StateUpdater
import app.theme.ThemeColors
import app.widgets.TopBarActions
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.g
import W.h0
import W.k0
import W.l
import W.m
import W.p
import W.a
import W.f
import W.h
import W.i
import runtime.getValue
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ComposableLambda(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : v4.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Passes kind 6 with the state first and the colors second. That order matches what the else
     * branch casts: first as W.W_2 and second as ThemeColors. Swapping them would fail at the
     * cast.
     */
    constructor(colors: ThemeColors, state: W.W_2) : this(6, state, colors)

    /**
     * Called with the layout scope, the composer and the changed flags. Each branch casts the
     * scope to its own type and always returns the same shared unit value, whether it draws or
     * skips.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read once and shared by every branch: the base modifier each
        // chain starts from, the marker compared against cached slots, and the value returned.
        val modifierCompanion = j0.j_2.a
        val emptyMarker = W.j_2.a
        val unit = h4.o_2.a
        val first = firstCapture
        val second = secondCapture
        when (kind) {
            0 -> {
                // Card content: icon, title and summary column, and a switch
                scope as E.x_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                // Masking with 0x51 keeps the flag bits 1, 16 and 64. With changed = 16 the result
                // is 16, so the block may skip if B() also returns true. With changed = 17 or 80
                // the result is 17 or 80, and the full content is emitted.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // The row takes 0.9 of the available width, and the same 10f is then used as
                // padding around the row and around the icon.
                val widthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 0.9f)
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(widthModifier, padding)
                val rowPolicy = E.W_2.a(E.j_2.a, j0.b_2.E, composer, 54)
                val composerImpl = composer as W.n_2
                // The key hash is read before the row node is opened. It is compared after the
                // policy and locals have been set, so the hash setter runs only for a new node or
                // a changed hash.
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = j0.n_2.c(composer, paddedModifier)
                val nodeFactory = I0.j_2.b
                composerImpl.a0()
                // O picks between creating a node through the factory and calling k0(). The same
                // nodeFactory is reused for the column below.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy = I0.j_2.f
                // The row's policy, locals, key hash and modifier are applied in this order
                // through the setters from I0.j_2. The column repeats this sequence with its own
                // values.
                W.b_2.q(composer, rowPolicy, setPolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(composer, rowLocals, setLocals)
                val setKeyHash = I0.j_2.g
                // The setter is skipped when O is false and the stored value already equals this
                // hash, so an unchanged row is not rewritten.
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(composer, rowModifier, setModifier)
                val icon = M1.a_2.V(R.drawable.ic_notifications, composer)
                val iconTint = q0.p_2.f
                // The icon gets no content description here, while the storage cases pass
                // "storage". It is sized 50f, padded by 10f, and drawn on a filled background with
                // a fixed colour.
                S.m0_2.b(icon, null,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.b(modifierCompanion,
                        q0.l.c(4294904657L), M.f_2.a), 50f), padding), iconTint, composer, 3120, 0)
                // The weight of 1.0f lets the text column take the width the icon and switch leave
                // over. The horizontal padding of 10f separates it from both.
                val textColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifierCompanion, 1.0f), padding, 0.0f, 2)
                val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.G, composer, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = j0.n_2.c(composer, textColumnModifier)
                // This second a0 opens the column inside the row. Everything up to the next
                // p(true) is placed in it.
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, columnPolicy, setPolicy)
                W.b_2.q(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                W.b_2.q(composer, columnModifier, setModifier)
                // The title and summary are read from string resources on every pass, so they
                // follow the current locale.
                val title = L2.H_2.U(R.string.notification_permission_title, composer)
                val titleSize = a.a_2.x(15)
                val textColor = q0.p_2.b
                // The title and summary calls match except for their text, their size (15 against
                // 13), and the 1 against 2 passed before the style argument.
                S1_2.b(title, null, textColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072, 57330)
                S1_2.b(L2.H_2.U(R.string.notification_permission_summary, composer), null, textColor, a.a_2.x(13), null, null, 0L, null, null, 0L, 0, false, 2,
                        0, S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072,
                        57330)
                // This p(true) pairs with the column's a0, so the switch that follows is emitted
                // beside the text, inside the row, rather than under the summary.
                composerImpl.p(true)
                // The first capture must be a W.W_2 holding a Boolean. Both reads below fail at
                // the cast if it holds anything else.
                val checkedState: W.Q0_2 = first as W.W_2
                val checked = checkedState.getValue() as Boolean
                val switchColors: P1_2 = v1_2.m(0L, 0L, 0L, q0.l.c(4284045807L), q0.p_2.e, q0.l.c(4284045807L), composer, 63743)
                // This is the negation of the same state: with the state false, checked is false
                // and this argument is true.
                val unchecked = !(checkedState.getValue() as Boolean)
                // The key given to W differs in each of the four switch cases. It is closed by
                // p(false) once the handler has been chosen.
                composerImpl.W(-48491864)
                val listener = second as NotificationGrantListener
                // The Boolean `or` is not short-circuiting, so g() runs for both the listener and
                // the state on every pass, even when the first already reports a change.
                val invalid = composerImpl.g(listener) or composerImpl.g(checkedState)
                var remembered = composerImpl.L()
                // The stored handler is reused unless either capture changed or the slot still
                // holds the empty marker. On the first pass the marker is present, so a handler is
                // always built then.
                if (invalid || remembered === emptyMarker) {
                    // Kind 6 of DispatchingLambda is given the listener first and the state
                    // second. The storage cases pass them in the opposite order.
                    remembered = DispatchingLambda(6, listener, checkedState)
                    composerImpl.h0(remembered)
                }
                val onCheckedChange = remembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                // The switch gets the current value, the cached handler, the negated value and the
                // colours built above.
                androidx.compose.material3.a_2.a(checked, onCheckedChange, null, unchecked, switchColors, composer, 0, 76)
                // This last p(true) pairs with the row's a0 and closes the whole card before
                // returning.
                composerImpl.p(true)
                return unit
            }
            // Same layout as kind 0, with the storage icon, title and summary. The only other
            // differences are the group key, the order of the g() checks, and DispatchingLambda
            // kind 7 with the captures in reverse order.
            1 -> {
                scope as E.x_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val widthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 0.9f)
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(widthModifier, padding)
                val rowPolicy = E.W_2.a(E.j_2.a, j0.b_2.E, composer, 54)
                val composerImpl = composer as W.n_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = j0.n_2.c(composer, paddedModifier)
                val nodeFactory = I0.j_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy = I0.j_2.f
                W.b_2.q(composer, rowPolicy, setPolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(composer, rowLocals, setLocals)
                val setKeyHash = I0.j_2.g
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(composer, rowModifier, setModifier)
                val icon = M1.a_2.V(R.drawable.ic_storage, composer)
                val iconTint = q0.p_2.f
                // Unlike the notification cases, the icon here has the description "storage"
                // instead of null.
                S.m0_2.b(icon, "storage",
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.b(modifierCompanion,
                        q0.l.c(4294904657L), M.f_2.a), 50f), padding), iconTint, composer, 3120, 0)
                val textColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifierCompanion, 1.0f), padding, 0.0f, 2)
                val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.G, composer, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = j0.n_2.c(composer, textColumnModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, columnPolicy, setPolicy)
                W.b_2.q(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                W.b_2.q(composer, columnModifier, setModifier)
                val title = L2.H_2.U(R.string.storage_permission_title, composer)
                val titleSize = a.a_2.x(15)
                val textColor = q0.p_2.b
                S1_2.b(title, null, textColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072, 57330)
                S1_2.b(L2.H_2.U(R.string.storage_permission_summary, composer), null, textColor, a.a_2.x(13), null, null, 0L, null, null, 0L, 0, false, 2,
                        0, S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072,
                        57330)
                composerImpl.p(true)
                val checkedState: W.Q0_2 = first as W.W_2
                val checked = checkedState.getValue() as Boolean
                val switchColors: P1_2 = v1_2.m(0L, 0L, 0L, q0.l.c(4284045807L), q0.p_2.e, q0.l.c(4284045807L), composer, 63743)
                val unchecked = !(checkedState.getValue() as Boolean)
                // A key distinct from those in kinds 0, 2 and 3 keeps this cached handler apart
                // from theirs.
                composerImpl.W(-48380686)
                // Here g() is called on the state before the listener, which is the reverse of the
                // notification cases.
                val stateChanged = composerImpl.g(checkedState)
                val listener = second as StorageGrantListener
                val invalid = stateChanged or composerImpl.g(listener)
                var remembered = composerImpl.L()
                if (invalid || remembered === emptyMarker) {
                    // State first, listener second: the reverse of the notification cases.
                    remembered = DispatchingLambda(7, checkedState, listener)
                    composerImpl.h0(remembered)
                }
                val onCheckedChange = remembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                androidx.compose.material3.a_2.a(checked, onCheckedChange, null, unchecked, switchColors, composer, 0, 76)
                composerImpl.p(true)
                return unit
            }
            // Matches kind 0 line for line, apart from the group key passed to W and the
            // DispatchingLambda kind, which is 8 instead of 6.
            2 -> {
                scope as E.x_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val widthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 0.9f)
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(widthModifier, padding)
                val rowPolicy = E.W_2.a(E.j_2.a, j0.b_2.E, composer, 54)
                val composerImpl = composer as W.n_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = j0.n_2.c(composer, paddedModifier)
                val nodeFactory = I0.j_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy = I0.j_2.f
                W.b_2.q(composer, rowPolicy, setPolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(composer, rowLocals, setLocals)
                val setKeyHash = I0.j_2.g
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(composer, rowModifier, setModifier)
                val icon = M1.a_2.V(R.drawable.ic_notifications, composer)
                val iconTint = q0.p_2.f
                S.m0_2.b(icon, null,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.b(modifierCompanion,
                        q0.l.c(4294904657L), M.f_2.a), 50f), padding), iconTint, composer, 3120, 0)
                val textColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifierCompanion, 1.0f), padding, 0.0f, 2)
                val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.G, composer, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = j0.n_2.c(composer, textColumnModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, columnPolicy, setPolicy)
                W.b_2.q(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                W.b_2.q(composer, columnModifier, setModifier)
                val title = L2.H_2.U(R.string.notification_permission_title, composer)
                val titleSize = a.a_2.x(15)
                val textColor = q0.p_2.b
                S1_2.b(title, null, textColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072, 57330)
                S1_2.b(L2.H_2.U(R.string.notification_permission_summary, composer), null, textColor, a.a_2.x(13), null, null, 0L, null, null, 0L, 0, false, 2,
                        0, S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072,
                        57330)
                composerImpl.p(true)
                val checkedState: W.Q0_2 = first as W.W_2
                val checked = checkedState.getValue() as Boolean
                val switchColors: P1_2 = v1_2.m(0L, 0L, 0L, q0.l.c(4284045807L), q0.p_2.e, q0.l.c(4284045807L), composer, 63743)
                val unchecked = !(checkedState.getValue() as Boolean)
                // Differs from kind 0's key, so the handler cached for kind 8 is stored separately
                // from the one for kind 6.
                composerImpl.W(-1892616813)
                val listener = second as NotificationGrantListener
                val invalid = composerImpl.g(listener) or composerImpl.g(checkedState)
                var remembered = composerImpl.L()
                if (invalid || remembered === emptyMarker) {
                    // Kind 8 takes the same argument order as kind 6: listener first, state
                    // second.
                    remembered = DispatchingLambda(8, listener, checkedState)
                    composerImpl.h0(remembered)
                }
                val onCheckedChange = remembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                androidx.compose.material3.a_2.a(checked, onCheckedChange, null, unchecked, switchColors, composer, 0, 76)
                composerImpl.p(true)
                return unit
            }
            // Matches kind 1, apart from the key passed to W and DispatchingLambda kind 9 instead
            // of 7.
            3 -> {
                scope as E.x_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val widthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 0.9f)
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(widthModifier, padding)
                val rowPolicy = E.W_2.a(E.j_2.a, j0.b_2.E, composer, 54)
                val composerImpl = composer as W.n_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = j0.n_2.c(composer, paddedModifier)
                val nodeFactory = I0.j_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy = I0.j_2.f
                W.b_2.q(composer, rowPolicy, setPolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(composer, rowLocals, setLocals)
                val setKeyHash = I0.j_2.g
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(composer, rowModifier, setModifier)
                val icon = M1.a_2.V(R.drawable.ic_storage, composer)
                val iconTint = q0.p_2.f
                S.m0_2.b(icon, "storage",
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.b(modifierCompanion,
                        q0.l.c(4294904657L), M.f_2.a), 50f), padding), iconTint, composer, 3120, 0)
                val textColumnModifier = androidx.compose.foundation.layout.a_2.m(E.Z_2.a(modifierCompanion, 1.0f), padding, 0.0f, 2)
                val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.G, composer, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = j0.n_2.c(composer, textColumnModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, columnPolicy, setPolicy)
                W.b_2.q(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                W.b_2.q(composer, columnModifier, setModifier)
                val title = L2.H_2.U(R.string.storage_permission_title, composer)
                val titleSize = a.a_2.x(15)
                val textColor = q0.p_2.b
                S1_2.b(title, null, textColor, titleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072, 57330)
                S1_2.b(L2.H_2.U(R.string.storage_permission_summary, composer), null, textColor, a.a_2.x(13), null, null, 0L, null, null, 0L, 0, false, 2,
                        0, S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(true), 16252927), composer, 3456, 3072,
                        57330)
                composerImpl.p(true)
                val checkedState: W.Q0_2 = first as W.W_2
                val checked = checkedState.getValue() as Boolean
                val switchColors: P1_2 = v1_2.m(0L, 0L, 0L, q0.l.c(4284045807L), q0.p_2.e, q0.l.c(4284045807L), composer, 63743)
                val unchecked = !(checkedState.getValue() as Boolean)
                // Each of the four switch cases uses its own key, so their cached handlers never
                // share a slot.
                composerImpl.W(-1892525827)
                val stateChanged = composerImpl.g(checkedState)
                val listener = second as StorageGrantListener
                val invalid = stateChanged or composerImpl.g(listener)
                var remembered = composerImpl.L()
                if (invalid || remembered === emptyMarker) {
                    // Kind 9 takes the same argument order as kind 7: state first, listener
                    // second.
                    remembered = DispatchingLambda(9, checkedState, listener)
                    composerImpl.h0(remembered)
                }
                val onCheckedChange = remembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                androidx.compose.material3.a_2.a(checked, onCheckedChange, null, unchecked, switchColors, composer, 0, 76)
                composerImpl.p(true)
                return unit
            }
            // No layout node or cached lambda is created here. The branch only draws a single
            // image after the skip check.
            4 -> {
                scope as E.x_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // Image rotated by the animated angle held in the second capture
                val rotatedModifier = n0.i_2.h(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.k(modifierCompanion,
                        5f), 24f), ((second as W.Q0_2).getValue() as Number).toFloat())
                // Loads ic_refresh with 0 as the second argument. The result goes directly to the
                // image call below.
                val painter = com.bumptech.glide.c_2.a0(R.drawable.ic_refresh, 0, composer)
                // In this branch the first capture holds ThemeColors and the second holds the
                // angle state, which is the reverse of the else branch.
                val tint = (first as ThemeColors).iconColor
                val colorFilter = q0.j_2(tint, 5)
                // The image gets no content description and a colour filter built from the theme's
                // iconColor, so the drawable is tinted to match the theme.
                m4.d_2.b(painter, null, rotatedModifier, null, G0.i_2.b, 0.0f, colorFilter, composer, 24632, 40)
                return unit
            }
            // The scope is cast to E.RowScope rather than E.x_2, so this kind must be invoked from
            // a row-shaped parent.
            5 -> {
                scope as E.RowScope
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // The first capture is the state for the leading toggle and the second is the
                // state for the trailing toggle. Both must hold Booleans.
                val leadingState = first as W.W_2
                val leadingChecked = leadingState.getValue() as Boolean
                val composerImpl = composer as W.n_2
                // Each toggle has its own key and its own W/p(false) pair, so the two cached
                // updaters are kept in separate slots.
                composerImpl.W(2045220446)
                val leadingChanged = composerImpl.g(leadingState)
                var leadingRemembered = composerImpl.L()
                // The updater is rebuilt only when g() reports that this state changed, or when
                // the slot is still empty.
                if (leadingChanged || leadingRemembered === emptyMarker) {
                    // StateUpdater code 13 is used for the leading toggle, and code 14 for the
                    // trailing one.
                    leadingRemembered = StateUpdater(leadingState, 13)
                    composerImpl.h0(leadingRemembered)
                }
                val onLeadingChange = leadingRemembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                // The toggle gets the value that was read before the cache check, together with
                // the cached updater.
                TopBarActions.LeadingToggleAction(leadingChecked, onLeadingChange, composerImpl, 0)
                val trailingState = second as W.W_2
                val trailingChecked = trailingState.getValue() as Boolean
                composerImpl.W(2045224818)
                // Only the trailing state is checked here, so a change to the leading state leaves
                // this updater cached.
                val trailingChanged = composerImpl.g(trailingState)
                var trailingRemembered = composerImpl.L()
                if (trailingChanged || trailingRemembered === emptyMarker) {
                    // Same pattern as the leading toggle, with code 14.
                    trailingRemembered = StateUpdater(trailingState, 14)
                    composerImpl.h0(trailingRemembered)
                }
                val onTrailingChange = trailingRemembered as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                TopBarActions.TrailingToggleAction(trailingChecked, onTrailingChange, composerImpl, 0)
                return unit
            }
            else -> {
                // Every kind not matched above lands here, including the 6 set by the secondary
                // constructor. The scope must therefore be a
                // androidx.compose.foundation.layout.b_2.
                scope as androidx.compose.foundation.layout.b_2
                val composer = composerArg as W.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as W.n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // Builds the Filled.Notifications vector once and caches it
                var notificationsIcon = com.bumptech.glide.d_2.c
                // The vector is built only while the static field is null. Later passes, and every
                // ComposableLambda instance, reuse the one stored below.
                if (notificationsIcon == null) {
                    // The builder is given a 24 by 24 size and viewport with the name
                    // "Filled.Notifications".
                    val builder = w0.e_2("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = w0.H_2.a
                    val fill = q0.J_2(q0.p_2.b)
                    val path = Q2.m_2(5)
                    path.i(12.0f, 22.0f)
                    path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.f(-4.0f)
                    path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.b()
                    path.i(18.0f, 16.0f)
                    path.l(-5.0f)
                    path.c(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                    path.g(13.5f, 4.0f)
                    path.c(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    path.j(-1.5f, 0.67f, -1.5f, 1.5f)
                    path.l(0.68f)
                    // The node list is taken from the path builder, and one node is appended to it
                    // directly. Later path calls add to the same list, so the order of this add
                    // among them decides where the node falls.
                    val nodes = path.a
                    nodes.add(w0.l(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f))
                    path.l(5.0f)
                    path.h(-2.0f, 2.0f)
                    path.l(1.0f)
                    path.f(16.0f)
                    path.l(-1.0f)
                    path.h(-2.0f, -2.0f)
                    path.b()
                    // The finished node list is added to the builder with a fill from q0.p_2.b.
                    // Adding any nodes after this point would not affect the stored vector.
                    w0.e_2.a(builder, nodes, fill)
                    notificationsIcon = builder.b()
                    // Writing the result back here is what makes the null check above succeed only
                    // once.
                    com.bumptech.glide.d_2.c = notificationsIcon
                }
                // The tint comes from the second capture's iconColor, so the cached vector picks
                // up the current theme on each pass.
                val iconTint = (second as ThemeColors).iconColor
                val iconPadding = 5f
                // Padding of 5f is applied on three sides, 0 on the remaining one, and the result
                // is sized to 30f.
                val iconModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                        iconPadding, iconPadding, 0.0f, iconPadding, 4), 30f)
                val composerImpl = composer as W.n_2
                // The slot is read under this key and closed by p(false) below, once the click
                // handler has been settled.
                composerImpl.W(1308022988)
                var remembered = composerImpl.L()
                // Only the empty marker is tested here, with no g() check. The
                // DialogStateSetterLambda built on the first pass stays cached even if a different
                // state arrives later.
                if (remembered === emptyMarker) {
                    // Built with the first capture as W.W_2 and code 21. It is the click handler
                    // for the icon below.
                    remembered = DialogStateSetterLambda(first as W.W_2, 21)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as v4.a_2
                composerImpl.p(false)
                // The icon is made clickable through androidx.compose.foundation.a_2.f with the
                // cached handler. It has no content description and uses the theme tint.
                S.m0_2.b(notificationsIcon, null, androidx.compose.foundation.a_2.f(iconModifier, null, onClick, 7), iconTint, composerImpl, 48, 0)
                return unit
            }
        }
    }
}
