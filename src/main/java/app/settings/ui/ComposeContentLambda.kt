/*
 * Provides one composable body class with three behaviours, chosen by variant, each reading back
 * untyped fields set by one of two constructors. Variant 0 unwraps two Ref.ObjectRef holders into
 * strings and passes them, with the state and nav controller, to a_2.j. Variant 1 reads a task
 * state: while it is RUNNING, it builds a row node by hand with an indicator and two text lines
 * styled from an AppTheme; otherwise it delegates to x4.a_2.j with a TaskStateActionLambda. Any
 * other variant builds a top bar from a TitleModel through TitleContentLambda and
 * ThemedCallbackLambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.settings.ui

import V0.j
import V0.o
import S.S1_2
import S.X1_2
import S.Y1_2
import W.Q0_2
import android.app.Activity
import android.content.Context
import app.common.StatusViews
import app.ui3.TaskState
import app.common.TitleModel
import app.screens.TaskStateActionLambda
import app.screens.TitleContentLambda
import app.theme.AppTheme
import kotlin.jvm.internal.Ref
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Shared composable body; [variant] selects which content is emitted
 * from the captured values.
 */
class ComposeContentLambda : Function2<W.k_2, Int, Unit> {
    val variant: Int
    /**
     * The four fields are Any? so that one class serves every variant; each branch casts them at
     * invoke time, so arguments of the wrong type fail only when the body runs.
     */
    val subject: Any?
    val detail: Any?
    val callback: Any?
    val host: Any?

    constructor(state: W.W_2, currentVersion: Ref.ObjectRef<*>, navController: d2.z_2, latestVersion: Ref.ObjectRef<*>) {
        variant = 0
        subject = state
        detail = currentVersion
        callback = navController
        host = latestVersion
    }

    /**
     * For variant 1, subject is the task state, detail an AppTheme and context an Activity; for
     * the top bar, subject is the AppTheme, detail a TitleModel and callback a Function0.
     */
    constructor(subject: Any?, detail: Any?, context: Context, callback: h4.c_2, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.detail = detail
        host = context
        this.callback = callback
    }

    override fun invoke(composer: W.k_2, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed and the composer may skip this group.
                if ((changed and 0xb) == 2) {
                    val impl = composer as W.n_2
                    if (impl.B()) {
                        impl.R()
                        return
                    }
                }
                // Both elements are cast to String, so each holder must contain a String before
                // this body runs.
                val currentVersion = (detail as Ref.ObjectRef<*>).element as String
                val latestVersion = (host as Ref.ObjectRef<*>).element as String
                a.a_2.j(subject as W.W_2, currentVersion, callback as d2.z_2, latestVersion, composer, 518)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as W.n_2
                    if (impl.B()) {
                        impl.R()
                        return
                    }
                }
                // A TaskState equal to RUNNING selects the progress row, and any other TaskState
                // goes to the action view.
                val taskState: Q0_2 = subject as W.W_2
                if (taskState.value == TaskState.RUNNING) {
                    val impl = composer as W.n_2
                    // The two branches pass different integers to W and each ends with p(false),
                    // which keeps their calls distinguishable.
                    impl.W(1185763144)
                    val modifierCompanion = j0.j_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0f, false), 40)
                    val theme = detail as AppTheme
                    // The row's background uses the theme's surfaceColor, and the same theme
                    // supplies the text color below.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(rowModifier, theme.surfaceColor, M.f_2.a(28))
                    val measurePolicy = E.u_2.a(E.j_2.e, j0.b_2.H, impl, 54)
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = j0.n_2.c(impl, backgroundModifier)
                    val nodeConstructor = I0.j_2.b
                    // After a0(), the node comes from l(nodeConstructor) when O is true and from
                    // k0() otherwise; only then are the measure policy, local map, key hash and
                    // modifier applied, in that order.
                    impl.a0()
                    if (impl.O) {
                        impl.l(nodeConstructor)
                    } else {
                        impl.k0()
                    }
                    W.b_2.q(impl, measurePolicy, I0.j_2.f)
                    W.b_2.q(impl, localMap, I0.j_2.e)
                    val setKeyHash = I0.j_2.g
                    // The key hash setter runs only when O is true or L() differs from the hash
                    // read earlier in this branch.
                    if (impl.O || impl.L() != keyHash) {
                        h0.w_2.o(keyHash, impl, keyHash, setKeyHash)
                    }
                    W.b_2.q(impl, materialized, I0.j_2.d)
                    // The children are emitted in order: indicator, the element from a_2.l with a
                    // modifier built from 30, then the title and the subtitle.
                    StatusViews.RunningIndicator(0, impl)
                    a.a_2.l(impl, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 30))
                    val titleText = L2.H_2.U(R.string.scanning_files, impl)
                    val titleSize = a.a_2.x(16)
                    val titleWeight = V0.t_2.o
                    val titleColor = theme.textColor
                    // Title and subtitle share the theme text color and differ only by size (16 vs
                    // 15) and weight (o vs j).
                    S1_2.b(titleText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        S0.E_2(titleColor, titleSize, titleWeight, null, 0L, 0L, null, 16777208), impl, 0, 0, 65534)
                    val subtitleText = L2.H_2.U(R.string.scanning_hint, impl)
                    val subtitleSize = a.a_2.x(15)
                    val subtitleWeight = V0.t_2.j
                    val subtitleColor = theme.textColor
                    S1_2.b(subtitleText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        S0.E_2(subtitleColor, subtitleSize, subtitleWeight, null, 0L, 0L, null, 16777208), impl, 0, 0, 65534)
                    // Two p calls end this branch, while the else branch ends with a single
                    // p(false).
                    impl.p(true)
                    impl.p(false)
                } else {
                    val impl = composer as W.n_2
                    impl.W(1187157431)
                    val value = taskState.value as TaskState
                    val taskAction = callback as TaskActionLambda
                    val activity = host as Activity
                    // The action lambda gets the same state holder, variant 0, the activity and
                    // the task action, so it can read the state again later.
                    x4.a_2.j(value, TaskStateActionLambda(taskState, 0, activity, taskAction), impl, 0)
                    impl.p(false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as W.n_2
                    if (impl.B()) {
                        impl.R()
                        return
                    }
                }
                // Here the theme sits in subject, whereas variant 1 keeps it in detail.
                val theme = subject as AppTheme
                val barColors: X1_2 = Y1_2.a(theme.surfaceColor, composer)
                val title = detail as TitleModel
                val context = host as Context
                // Both slot bodies are wrapped by e0.d_2.d with fixed integer keys, and the bar
                // colors come from the theme's surfaceColor.
                val titleContent = e0.d_2.d(1525593184, TitleContentLambda(title, context, theme), composer)
                val onNavigate = callback as Function0<*>
                S.m_2.a(titleContent, null, e0.d_2.d(-237232542, ThemedCallbackLambda(5, theme, onNavigate), composer), null, 0.0f, null, barColors, null, composer,
                    390, 186)
            }
        }
    }
}
