/*
 * Members of UiHelpers that mirror library internals no app code calls, and that cannot compile
 * against the real libraries: foundation's internal TextStringSimpleElement, EmptyMeasurePolicy and
 * selection registrar (DisplayTextWithLines, displayTextWithDefaults), navigation-compose's internal
 * dialog host and back-stack state (NavDialogHost, ObserveWorkInfoList), okio's internal
 * RealBufferedSource (buffer). build/excluded.txt leaves this file out.
 */
package app.ui

import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import app.screens.DialogContentLambda
import Q2.a
import Q2.b
import Q2.g
import Q2.h
import Q2.i
import Q2.j
import w0.b
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dialogs.BackStackDismissAction
import app.screens.DataScreenContent
import app.screens.DialogDismissAction
import app.dialogs.DismissForwarder
import app.screens.PromoCardContent
import app.screens.RateDialogContent
import app.filter.ModalBottomSheetContent
import app.filter.OptionsGridBuilder
import app.filter.OptionsSheetComposables
import app.filter.OptionsSheetRestart
import app.filter.ScrollEffect
import app.filter.SheetDismissAction
import app.filter.SheetDismissHandler
import app.filter.TermsDialogRestart
import app.filter.TitledOptionsRestart
import app.gdpr.AcceptClickAction
import app.settings.ui.ActivityContextAction
import app.settings.ui.ActivityFinisher
import app.gdpr.ClickAction
import app.settings.ui.ClickForwarder
import app.settings.ui.DialogType
import app.gdpr.GdprComposables
import app.gdpr.GdprContent
import app.gdpr.GdprContentRestart
import app.gdpr.GdprRestart
import app.gdpr.GdprStateContentRestart
import app.settings.ui.GradientDrawBehind
import app.gdpr.ResultTopBar
import app.settings.ui.StateUpdater
import app.ads.AppDataHolder
import app.promo.RecomposeCallback
import app.result.CleanupSummary
import app.result.MediaKind
import app.scan.ItemKind
import app.scan.ScanType
import app.theme.AppColors
import app.theme.AppTheme
import app.utils.AnalyticsHelper
import app.ui3.AppPreferences
import app.utils.ClickActions
import app.utils.ResultBackHandler
import app.utils.ResultLaunchEffect
import app.utils.ResultScreenRestart
import app.viewmodel.LikeUsViewModel
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import app.details.moveResultsToTrash
import app.settings.ui.ActivityResultHandler
import app.filter.ListenerAction
import G0.y
import E.a
import P0.c
import P0.g
import H.p
import d1.a_3
import M2.j
import f.a
import W.B
import W.O
import W.e
import W.g
import W.h
import W.i
import W.p
import W.L
import W.P
import W.R
import W.W
import W.Y
import W.a
import W.a0
import W.d
import W.f
import W.h0
import W.k
import W.k0
import W.l
import W.m
import W.t
import app.util.h
import j0.c
import V.a
import V.c
import L2.a
import L2.c
import L2.d
import L2.e
import L2.f
import U2.c
import U2.e
import U2.j
import U2.b
import L2.b
import L2.j
import M2.B
import M2.b
import J.a
import J.d
import J.j
import J.n

/**
 * Each composable here takes the composer and a changed mask explicitly and builds a dirty mask of
 * 3-bit slots. It then runs or skips its body and stores restart data. Slot k spans bits 3k+1 to
 * 3k+3, with 2 for unchanged and 4 for changed; bit 0 stands outside the slots.
 */
object UiHelpersMirrors {
    /**
     * Each parameter has a 3-bit slot in changed. When the caller gives no information for a slot,
     * the value is compared and the slot is marked changed or unchanged.
     */
    fun DisplayTextWithLines(
        text: String,
        modifier: j0.m_2,
        style: S0.E_2,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-1040751001)
        // Slot 0, under mask 6, belongs to text. If the caller already filled it, changed is kept
        // as it is; otherwise the comparison result is ORed in, 4 for a change and 2 for none.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(text)) 4 else 2) or changed
        } else {
            changed
        }
        // The remaining slots follow the parameter order: modifier 0x30, style 0x180, a null slot
        // 0xc00, overflow 0x6000, softWrap 0x30000, maxLines 0x180000, minLines 0xc00000 and a
        // second null slot 0x6000000. In each, the lower value means unchanged; for overflow that
        // is 8192 against 16384.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // This slot and the one at 0x6000000 are filled by comparing null, since no value is
            // passed for them here.
            dirty = dirty or (if (composerImpl.i(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.e(overflow)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.h(softWrap)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.e(maxLines)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.e(minLines)) 8388608 else 4194304)
        }
        // ORing 0x30000000 sets bits 28 and 29, giving slot 9 the value 3, and bit 28 is the bit
        // the skip test reads, so that slot always counts as unchanged. With every slot unchanged
        // and bit 0 clear, finalDirty and 0x12492493 equals 306783378 (0x12492492). If text alone
        // reports 4 instead of 2, bit 1 clears, the result differs and the body runs.
        val finalDirty = (if ((changed and 0x6000000) == 0) {
            dirty or (if (composerImpl.i(null)) 67108864 else 33554432)
        } else {
            dirty
        }) or 0x30000000
        // The body is skipped only when every slot reports unchanged and the composer allows
        // skipping.
        if (composerImpl.O(finalDirty and 1, (0x12492493 and finalDirty) != 306783378)) {
            // Rule: both line limits must be at least 1, and minLines may not exceed maxLines.
            if (minLines <= 0 || maxLines <= 0) {
                D.a_2.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            // For example, minLines 0 with maxLines 1 meets only the first check, and minLines 3
            // with maxLines 2 only the second. minLines 0 with maxLines -1 meets both.
            if (minLines > maxLines) {
                D.a_2.a("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
            if (composerImpl.k(P.b_2.a) != null) {
                throw ClassCastException()
            }
            composerImpl.W(-1588311278)
            composerImpl.p(false)
            composerImpl.W(-1587511974)
            // The text and all of its layout settings are packed into one TextStringSimpleElement,
            // together with the value read from J0.m0_2.k cast to V0.h_2. That element is handed
            // to modifier.c, so the settings reach the node through its modifier rather than as
            // separate node values.
            val textModifier = modifier.c(
                TextStringSimpleElement(
                    text,
                    style,
                    composerImpl.k(J0.m0_2.k) as V0.h_2,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines
                )
            )
            composerImpl.p(false)
            val measurePolicy = N.c_2.a
            // keyHash is read before the node is opened and is compared further down against the
            // value stored for the node.
            val keyHash = composerImpl.P
            val materialized = j0.n_2.c(composerImpl, textModifier)
            val locals = composerImpl.m()
            val constructor = I0.j_2.b
            // A node is created while inserting and reused otherwise. The measure policy, locals
            // and modifier are then written into it in this order.
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, measurePolicy, I0.j_2.f)
            W.b_2.q(composerImpl, locals, I0.j_2.e)
            W.b_2.q(composerImpl, materialized, I0.j_2.d)
            val setKeyHash = I0.j_2.g
            // The key hash is written only while inserting or when the stored value differs.
            if (composerImpl.O || composerImpl.L() != keyHash) {
                h0.w_2.o(keyHash, composerImpl, keyHash, setKeyHash)
            }
            composerImpl.p(true)
        } else {
            // On the skip path no node is touched, but the restart data below is still stored, so
            // a later recomposition can replay the call.
            composerImpl.R()
        }
        // When a restart scope exists, it is handed the same arguments so this call can be
        // recomposed later. The trailing 0 tells it apart from the restart data of
        // displayTextWithDefaults.
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = N.a_2(text, modifier, style, overflow, softWrap, maxLines, minLines, changed, 0)
        }
    }

    /**
     * Fills the slots for the first eight parameters and forces the last slot. It then delegates
     * to DisplayTextWithLines with bit 0 and the high bits cleared.
     */
    fun displayTextWithDefaults(
        text: String,
        modifier: j0.m_2,
        style: S0.E_2,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-1186827822)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.g(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.e(overflow)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.h(softWrap)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.e(maxLines)) 1048576 else 524288)
        }
        val finalDirty = (if ((changed and 0xc00000) == 0) {
            dirty or (if (composerImpl.e(minLines)) 8388608 else 4194304)
        } else {
            dirty
        }) or 0x6000000
        // Here the mask stops at slot 7 plus bit 0: 0x2492493 is compared with 38347922
        // (0x2492492). ORing 0x6000000 gives slot 8 the value 3, so that slot counts as unchanged.
        if (composerImpl.O(finalDirty and 1, (0x2492493 and finalDirty) != 38347922)) {
            // Masking with 0xffffffe keeps bits 1 to 27 and drops bit 0 and slot 9. Slots 0 to 8
            // now all hold nonzero values, so DisplayTextWithLines skips every comparison of its
            // own and only ORs in its 0x30000000.
            DisplayTextWithLines(
                text, modifier, style, overflow, softWrap, maxLines, minLines, composerImpl,
                finalDirty and 0xffffffe
            )
        } else {
            composerImpl.R()
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            // Same restart data as DisplayTextWithLines except the trailing 1, which identifies
            // this entry point.
            restartScope.d = N.a_2(text, modifier, style, overflow, softWrap, maxLines, minLines, changed, 1)
        }
    }

    /**
     * Shows a dialog for each back-stack entry whose lifecycle is at least STARTED. In inspection
     * mode every entry is shown.
     */
    fun NavDialogHost(navigator: e2.o_2, composer: W.k_2, changed: Int) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(294589392)
        // Slot 0 holds the navigator comparison. Masking with 3 keeps bits 0 and 1, and the value
        // 2 means the navigator is unchanged and bit 0 is clear. Only that value, together with B
        // returning true, sends the call to the skip branch.
        if ((((if (composerImpl.i(navigator)) 4 else 2) or changed) and 3) != 2 || !composerImpl.B()) {
            val saveableStateHolder = com.bumptech.glide.d_2.N(composerImpl)
            // backStack is the value of the state collected here, and every element must be a
            // d2.j_2, or the cast in the loop below throws.
            val backStackState = androidx.compose.runtime.d_2.a(navigator.b().e, composerImpl, 0)
            val backStack = backStackState.value as List<*>
            val inInspection = composerImpl.k(J0.y0_2.a) as Boolean
            val backStackChanged = composerImpl.g(backStack)
            var cachedVisible = composerImpl.L()
            val empty = W.j_2.a
            // The filtered list is remembered and rebuilt only when the back stack changes.
            if (backStackChanged || cachedVisible == empty) {
                val visibleList = h0.s_2()
                cachedVisible = visibleList
                val filtered = ArrayList<Any?>()
                // For a back stack [A at RESUMED, B at CREATED], only A enters the visible list,
                // since both STARTED and RESUMED compare at or above STARTED. With inspection on,
                // both enter.
                for (item in backStack) {
                    val entry = item as d2.j_2
                    // Inspection mode skips the lifecycle check, so previews show every dialog.
                    if (inInspection || entry.p.j.d.compareTo(androidx.lifecycle.p_2.STARTED) >= 0) {
                        filtered.add(item)
                    }
                }
                visibleList.addAll(filtered)
                composerImpl.h0(cachedVisible)
            }
            val visibleBackStack = cachedVisible as h0.s_2
            // The observers cover the whole back stack, not only the visible entries, and they are
            // set up before the dialogs are emitted below.
            ObserveWorkInfoList(visibleBackStack, backStackState.value as List<*>, composerImpl, 0)
            val transitionsState = androidx.compose.runtime.d_2.a(navigator.b().f, composerImpl, 0)
            var cachedInProgress = composerImpl.L()
            // This list is created once, on the first pass, and never rebuilt. The same instance
            // is therefore shared across recompositions by every dialog's content lambda and by
            // the transition effect.
            if (cachedInProgress == empty) {
                cachedInProgress = h0.s_2()
                composerImpl.h0(cachedInProgress)
            }
            val transitionInProgress = cachedInProgress as h0.s_2
            composerImpl.W(-367418626)
            val iterator = visibleBackStack.listIterator()
            while (true) {
                val stateIterator = iterator as I0.q_2
                if (!stateIterator.hasNext()) {
                    break
                }
                val entry = stateIterator.next() as d2.j_2
                val destination: d2.v_2 = entry.d
                // Every visible entry's destination must be an e2.n_2; any other destination type
                // makes this cast throw ClassCastException.
                val dialogDestination = destination as e2.n_2
                // Kotlin's or on Booleans does not short-circuit, so both comparisons run on every
                // pass whatever the first returns.
                val entryChanged = composerImpl.i(navigator) or composerImpl.i(entry)
                var cachedDismiss = composerImpl.L()
                // The dismiss action is remembered per entry and rebuilt when the navigator or the
                // entry changes.
                if (entryChanged || cachedDismiss == empty) {
                    cachedDismiss = BackStackDismissAction(11, navigator, entry)
                    composerImpl.h0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as v4.a_2
                val content = e0.d_2.d(
                    1129586364,
                    DialogContentLambda(entry, navigator, saveableStateHolder, transitionInProgress, dialogDestination, 4),
                    composerImpl
                )
                // 384 is 0x180, which gives slot 2, the content argument, the value 3 in the mask
                // passed along.
                x4.a_2.d(onDismiss, dialogDestination.j, content, composerImpl, 384, 0)
            }
            composerImpl.p(false)
            val transitions = transitionsState.value as Set<*>
            // The check compares the State object transitionsState, not the set read from it,
            // together with the navigator.
            val transitionsChanged = composerImpl.g(transitionsState) or composerImpl.i(navigator)
            var cachedEffect = composerImpl.L()
            // The transition effect is rebuilt when the transition state or the navigator changes.
            if (transitionsChanged || cachedEffect == empty) {
                cachedEffect = e2.m_2(transitionsState, navigator, transitionInProgress, null)
                composerImpl.h0(cachedEffect)
            }
            W.b_2.f(transitions, transitionInProgress, cachedEffect as v4.e_2, composerImpl)
        } else {
            composerImpl.R()
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = E4.n_2(changed, 6, navigator)
        }
    }

    /**
     * The list holds back-stack entries despite its name. Each entry gets its own remembered
     * observer tied to its lifecycle.
     */
    fun ObserveWorkInfoList(
        visibleEntries: h0.s_2,
        workInfoList: List<*>,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(1537894851)
        // visibleEntries fills slot 0 with 2 or 4, and workInfoList fills slot 1 with 16 or 32.
        // Mask 0x13 keeps bits 0, 1 and 4, and 18 (2 + 16) means both are unchanged with bit 0
        // clear. Only that case, with B returning true, skips.
        if (((((if (composerImpl.i(visibleEntries)) 4 else 2) or changed or
                    (if (composerImpl.i(workInfoList)) 32 else 16)) and 0x13) == 18) && composerImpl.B()
        ) {
            composerImpl.R()
        } else {
            val inInspection = composerImpl.k(J0.y0_2.a) as Boolean
            // An observer is set up for every entry of workInfoList, while visibleEntries is only
            // handed into each observer. An empty list sets up none.
            for (item in workInfoList) {
                val entry = item as d2.j_2
                val lifecycle = entry.p.j
                // Again a non-short-circuit or, so all three comparisons run on each pass, the
                // inspection flag included.
                val entryChanged = composerImpl.h(inInspection) or composerImpl.i(visibleEntries) or
                        composerImpl.i(entry)
                var cachedObserver = composerImpl.L()
                // The observer is rebuilt when inspection mode, the visible list or the entry
                // changes.
                if (entryChanged || cachedObserver == W.j_2.a) {
                    // Each new observer receives the entry, the shared visible list and the
                    // inspection flag read above.
                    cachedObserver = e2.k_2(entry, visibleEntries, inInspection)
                    composerImpl.h0(cachedObserver)
                }
                W.b_2.d(lifecycle, cachedObserver as v4.c_2<Any?, Unit>, composerImpl)
            }
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = RecomposeCallback(visibleEntries, changed, 10, workInfoList)
        }
    }

    /**
     * Each call builds a new Q4.p_2 around source, so two calls on the same source return two
     * separate objects.
     */
    fun buffer(source: Q4.t_2): Q4.p_2 {
        return Q4.p_2(source)
    }

}
