/*
 * Builds the language settings screen as a lambda over padding values. An outer padded column
 * holds an optional header, a weighted scrollable body, and a footer shown only when
 * SettingsRepository.footerVisibleFlow is true. The body stacks an info section, the language
 * section, an activity section when an Activity is present, and a final w0_2.a call fed by
 * ModelContent and ContextModelContent. Most constructor fields go straight into
 * SettingsHeaderContent, SettingsSections, ActivityCallback or the cached actions; the only
 * MutableState values read here are isLoading, isBusy and currentLanguage.
 */
package app.settings

import E.Q
import J0.m0_2
import L2.H_2
import S.B_2
import S.E_2
import S.p0_2
import S.w0_2
import W.Q0_2
import androidx.compose.runtime.MutableState as W_2
import actions.ActivityActions
import actions.LauncherAction
import actions.ModelDrawAction
import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.x_2
import callbacks.StatePairAction
import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.w_2
import model.SettingsModel
import repository.SettingsRepository
import app.ui3.AppPreferences
import ui.SharedComposables
import widgets.ContextModelContent
import widgets.ModelContent
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a
import W.a0
import W.g
import W.h0
import W.k0
import W.l
import W.m
import W.p
import S.a
import j0.c

/**
 * 언어 설정 화면의 본문을 구성합니다.
 * 로딩 중이 아니고 헤더를 숨기지 않았을 때만 상단 헤더를 표시합니다.
 */
class LanguageSettingsContent(
    private val prefs: AppPreferences,
    private val context: Context,
    private val lifecycleOwner: x_2,
    private val scope: SettingsModel,

    private val isLoading: W_2<Boolean>,
    private val appTheme: B_2,
    private val shapes: E_2,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val contentPadding: C.k_2,
    private val selectedLanguage: W_2<Any?>,
    private val settingsRepository: SettingsRepository,
    private val pendingState: W_2<Any?>,
    private val dialogState: Q0_2,
    private val menuExpanded: W_2<Any?>,
    private val title: String,
    private val isBusy: W_2<Boolean>,

    private val localeHelper: d2.z_2,
    private val languageItems: W_2<Any?>,

    private val callbackRef: w_2,
    private val activity: Activity?,
    private val currentLanguage: W_2<String>,
    private val settingsLauncher: f.k_2,
    private val handlerRef: w_2,
    private val flagState: W_2<Any?>,
    private val callbackA: u_2,
    private val callbackB: u_2,
    private val handler: Handler,
    private val timeoutRef: w_2,
    private val dismissState: W_2<Any?>,
    private val intentLauncher: f.k_2,
    private val pendingLanguage: W_2<Any?>,
    private val pendingRegion: W_2<Any?>,
) : v4.f_2<Q, W.k_2, Int, Unit> {
    override fun invoke(paddingValues: Q, composer: W.k_2, flags: Int) {
        val composerImpl = composer as W.n_2
        // When the bits in 0xe are all clear, composerImpl.g(paddingValues) decides whether 0x4
        // (true) or 0x2 (false) is ORed in. For example, 0 becomes 4 or 2, while an incoming 6 is
        // kept unchanged.
        val flags = if ((flags and 0xe) == 0) {
            flags or (if (composerImpl.g(paddingValues)) 0x4 else 0x2)
        } else {
            flags
        }

        // Rendering is skipped only when the masked bits equal 0x12 and B() returns true. For
        // example, flags 0x12 gives 0x12 and 0x5b = 0x12 and can skip, while flags 4 gives 4 and
        // 0x5b = 0, so the content is always emitted.
        if ((flags and 0x5b) == 0x12 && composerImpl.B()) {
            composerImpl.R()
        } else {
            // 전체 너비에 패딩을 적용한 바깥 열을 만듭니다.
            val modifier = j0.j_2.a
            // modifier is built once from j0.j_2.a and is reused as the base for every later node.
            // Only the outer column adds paddingValues.
            val columnModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), paddingValues
            )
            val centeredArrangement = E.j_2.g
            val centerHorizontally = j0.b_2.H
            val columnPolicy = E.u_2.a(centeredArrangement, centerHorizontally, composer, 54)
            // This is the node sequence repeated for the body, box, content, footer and footer
            // box. It captures P and m(), combines the modifier, calls a0(), then calls
            // l(createNode) when O is true or k0() otherwise, and finally applies the policy,
            // locals, key and modifier through W.b_2.q.
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = j0.n_2.c(composer, columnModifier)
            val createNode = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.k0()
            }
            // createNode and these four I0.j_2 setters are read once here and shared by every node
            // emitted later in this method.
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(composer, columnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composer, columnLocals, setLocals)
            val setKeyHash = I0.j_2.g
            // The key setter runs only when O is true or L() differs from the key captured in P,
            // so an unchanged key skips h0.w_2.o.
            if (composerImpl.O || composerImpl.L() != columnKey) {
                h0.w_2.o(columnKey, composerImpl, columnKey, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composer, columnMaterialized, setModifier)

            // 헤더는 항상 왼쪽에서 오른쪽 방향으로 그립니다.
            composerImpl.W(-1919182085)
            // Visibility is re-evaluated on every call. While loading, isHeaderHidden is not
            // called, because && short-circuits.
            val loading = isLoading.value
            if (!loading && !prefs.isHeaderHidden(context)) {
                val layoutDirection = m0_2.n.a(d1.l.Ltr)
                // The styling fields, selectedLanguage, dialogState, menuExpanded and title are
                // used only in this header call, so they have no effect while the header is not
                // shown.
                W.b_2.a(
                    layoutDirection,
                    e0.d_2.d(
                        -507522071,
                        SettingsHeaderContent(
                            appTheme, shapes, backgroundColor, contentColor, elevation, scope,
                            horizontalPadding, verticalPadding, contentPadding, context, selectedLanguage,
                            settingsRepository, pendingState, dialogState, menuExpanded, title
                        ),
                        composer
                    ),
                    composer,
                    56
                )
            }
            // Each W(key) call in this method has one matching p(false), and each a0() has one
            // matching p(true), six of each. When a block is moved, these pairs must keep their
            // nesting order.
            composerImpl.p(false)

            // 남은 공간을 차지하는 스크롤 가능한 본문 열입니다.
            val scrollModifier = n0.a_2.l(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), n0.a_2.j(composer)
            )
            if (!(1.0f > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero")
            }
            // The second LayoutWeightElement argument is false, so the body takes its weighted
            // share without being forced to fill it.
            val weightedModifier = scrollModifier.c(LayoutWeightElement(1.0f, false))
            val topArrangement = E.j_2.c
            // Unlike the outer column's centered arrangement, the body column uses topArrangement
            // with j0.b_2.G.
            val bodyPolicy = E.u_2.a(topArrangement, j0.b_2.G, composer, 0)
            val bodyKey = composerImpl.P
            val bodyLocals = composerImpl.m()
            val bodyMaterialized = j0.n_2.c(composer, weightedModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composer, bodyPolicy, setMeasurePolicy)
            W.b_2.q(composer, bodyLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != bodyKey) {
                h0.w_2.o(bodyKey, composerImpl, bodyKey, setKeyHash)
            }
            W.b_2.q(composer, bodyMaterialized, setModifier)

            val center = j0.b_2.i
            // The body box is built from center and the same modifier base. center is reused later
            // for the footer box.
            val boxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val boxPolicy = E.q_2.d(center, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = j0.n_2.c(composer, boxModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composer, boxPolicy, setMeasurePolicy)
            W.b_2.q(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != boxKey) {
                h0.w_2.o(boxKey, composerImpl, boxKey, setKeyHash)
            }
            W.b_2.q(composer, boxMaterialized, setModifier)

            // isBusy.value picks the call: c_2.c with 1.0f while idle, and c_2.l with 1000f while
            // busy. Toggling isBusy therefore changes the content node's modifier.
            val contentModifier = if (!isBusy.value) {
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            } else {
                androidx.compose.foundation.layout.c_2.l(modifier, 1000f)
            }
            val contentPolicy = E.u_2.a(topArrangement, centerHorizontally, composer, 54)
            val contentKey = composerImpl.P
            val contentLocals = composerImpl.m()
            val contentMaterialized = j0.n_2.c(composer, contentModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composer, contentPolicy, setMeasurePolicy)
            W.b_2.q(composer, contentLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != contentKey) {
                h0.w_2.o(contentKey, composerImpl, contentKey, setKeyHash)
            }
            W.b_2.q(composer, contentMaterialized, setModifier)

            // The 12f spacing is used for the three spacers that separate sections. The spacer
            // after the activity section uses 5f instead.
            val spacing = 12f
            SharedComposables.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
            SettingsSections.infoSection(context, localeHelper, scope, composer, 72)
            SharedComposables.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
            // currentLanguage is read on each invocation and passed by value, so languageSection
            // sees the current string.
            val language = currentLanguage.value
            @Suppress("UNCHECKED_CAST")
            val callbackState = callbackRef.c as W_2<Any?>
            // A new LauncherAction wrapping settingsLauncher and context is created on every
            // invocation.
            val launcherAction = LauncherAction(settingsLauncher, context, 9)
            SettingsSections.languageSection(
                settingsRepository, languageItems, localeHelper, scope, context, prefs,
                language, callbackState, launcherAction, composer, 295432
            )
            SharedComposables.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing))

            composerImpl.W(-1802132855)
            // empty (W.j_2.a) is compared with the value composerImpl.L() returns to decide
            // whether a stored action already exists.
            val empty = W.j_2.a
            // Without an activity, the whole section is absent: the body goes from the spacer
            // after the language section straight to the 5f spacer.
            if (activity != null) {
                // ActivityCallback and ActivityActions are rebuilt on every invocation.
                // handlerRef, flagState, callbackA, callbackB, handler, timeoutRef, dismissState
                // and intentLauncher are used only here.
                val activityCallback = ActivityCallback(
                    context, activity, handlerRef, flagState, callbackA, callbackB,
                    handler, timeoutRef, pendingState, dismissState
                )
                val activityActions = ActivityActions(activity, context, prefs, intentLauncher)
                composerImpl.W(-1552147293)
                // A StatePairAction over pendingLanguage and pendingRegion is built only when L()
                // returns empty. Otherwise, the returned object is cast to v4.a_2 and used as is.
                var pendingAction = composerImpl.L()
                if (pendingAction == empty) {
                    pendingAction = StatePairAction(pendingLanguage, pendingRegion, 13)
                    composerImpl.h0(pendingAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onPendingAction = pendingAction as v4.a_2
                composerImpl.p(false)
                SettingsSections.activitySection(
                    localeHelper, context, scope, activity, activityCallback,
                    activityActions, onPendingAction, composer, 1577032
                )
            }
            composerImpl.p(false)
            SharedComposables.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 5f))

            val topBarTitle = e0.d_2.d(675223198, ModelContent(scope, 18), composer)
            val topBarActions = e0.d_2.d(522906849, ContextModelContent(6, context, scope), composer)
            w0_2.a(
                topBarTitle, null, topBarActions, null, p0_2.a(q0.p_2.j, composer, 510),
                0.0f, 0.0f, composer, 3078, 438
            )
            // These three p(true) calls pair with the content, box and body a0() calls, in that
            // order. The outer column's pair is the last call of the else branch.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)

            // 하단 영역은 저장소의 흐름 값이 참일 때만 표시합니다.
            composerImpl.W(-1918835838)
            // The flow value is cast to Boolean, so a null or non-Boolean value throws here
            // instead of hiding the footer.
            if (H_2.v(SettingsRepository.footerVisibleFlow, lifecycleOwner, composer).value as Boolean) {
                val footerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composerImpl.W(-1918827114)
                // drawAction is rebuilt when g(scope) returns true or L() returns empty.
                // Otherwise, the object L() returned is reused as the v4.c_2 draw callback.
                val modelChanged = composerImpl.g(scope)
                var drawAction = composerImpl.L()
                if (modelChanged || drawAction == empty) {
                    drawAction = ModelDrawAction(scope, 13)
                    composerImpl.h0(drawAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDraw = drawAction as v4.c_2<Any?, Unit>
                composerImpl.p(false)
                // The footer column's modifier is footerModifier combined with onDraw through
                // a_2.a, and it is built before the node is emitted.
                val drawModifier = androidx.compose.ui.draw.a_2.a(footerModifier, onDraw)
                val footerPolicy = E.u_2.a(E.j_2.d, centerHorizontally, composer, 54)
                val footerKey = composerImpl.P
                val footerLocals = composerImpl.m()
                val footerMaterialized = j0.n_2.c(composer, drawModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, footerPolicy, setMeasurePolicy)
                W.b_2.q(composer, footerLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != footerKey) {
                    h0.w_2.o(footerKey, composerImpl, footerKey, setKeyHash)
                }
                W.b_2.q(composer, footerMaterialized, setModifier)

                val footerBoxPolicy = E.q_2.d(center, false)
                val footerBoxKey = composerImpl.P
                val footerBoxLocals = composerImpl.m()
                // The footer box uses the bare modifier with no size call, unlike the body box.
                val footerBoxMaterialized = j0.n_2.c(composer, modifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.k0()
                }
                W.b_2.q(composer, footerBoxPolicy, setMeasurePolicy)
                W.b_2.q(composer, footerBoxLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != footerBoxKey) {
                    h0.w_2.o(footerBoxKey, composerImpl, footerBoxKey, setKeyHash)
                }
                W.b_2.q(composer, footerBoxMaterialized, setModifier)

                composerImpl.W(1796133858)
                // The footer column and box are emitted even without an activity; only
                // activityFooter is skipped, which leaves the box with no content.
                if (activity != null) {
                    SharedComposables.activityFooter(context, activity, composer, 576)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.p(false)
            // Pairs with the outer column's a0() at the top of the else branch.
            composerImpl.p(true)
        }

    }
}
