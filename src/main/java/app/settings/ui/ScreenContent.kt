/*
 * Emits one composable body chosen by index, casting the untyped first and second arguments to
 * whatever that branch needs, so a caller passing the wrong types gets a ClassCastException. Each
 * pass first runs skipIfUnchanged and then branches. Indexes 0 and 1 wrap content in
 * Theme.AppTheme with a remembered dark-theme state, and 1 also builds a navigation controller and
 * picks a start route from the launching intent. Index 2 builds an ad card, 4 to 6 draw text, a
 * button and a version label, and the rest delegate to other composables. Remembered values live
 * in composer slots compared against the empty marker.
 */
package app.settings.ui

import V0.j
import S.C0_2
import S.S1_2
import S.v1_2
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.ads.AdAction
import app.ads.AdContent
import app.screens.AppSettings
import app.screens.NavigateToRoute
import app.theme.Theme
import app.theme.ThemeColors
import app.theme.Type
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.briletia.duplicate.similar.files.photo.finder.cleaner.LanguageActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import java.util.Arrays
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.d
import W.g
import W.h0
import W.i
import W.k
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Composable screen bodies; [index] selects which one is emitted. */
class ScreenContent(private val index: Int, private val first: Any, private val second: Any) : (W.k_2, Int) -> Unit {

    override fun invoke(composer: W.k_2, changed: Int) {
        // Indexes 0 to 8 test changed against 0xb and the rest against 3; for example changed 6
        // passes both masks (6 and 0xb is 2, 6 and 3 is 2), while changed 10 fails the 0xb mask
        // because 10 and 0xb is 10.
        val skipMask = if (index in 0..8) 0xb else 3
        if (skipIfUnchanged(composer, changed, skipMask)) {
            return
        }
        val emptySlot = W.j_2.a
        val modifier = j0.j_2.a
        when (index) {
            0 -> {
                val composerImpl = composer as W.n_2
                composerImpl.W(972531552)
                var darkThemeSlot = composerImpl.L()
                // AppSettings.isDarkTheme runs only while the slot still holds emptySlot; on later
                // passes the stored state object is reused without calling it again.
                if (darkThemeSlot == emptySlot) {
                    darkThemeSlot = androidx.compose.runtime.d_2.j(AppSettings.isDarkTheme(first as LanguageActivity))
                    composerImpl.h0(darkThemeSlot)
                }
                val darkThemeState = darkThemeSlot as W.W_2
                composerImpl.p(false)
                val isDarkTheme = darkThemeState.value as Boolean
                // ThemedTextContent2 with index 0 reads field c of this reference.
                val ref = second as kotlin.jvm.internal.s_2
                Theme.AppTheme(isDarkTheme, true, null,
                        e0.d_2.d(1522616211, ThemedTextContent2(ref, 0), composerImpl), composerImpl, 3504, 0)
            }
            1 -> {
                val navigators = arrayOf<d2.G_2>()
                val composerImpl = composer as W.n_2
                val context = composerImpl.k(LocalContext) as Context
                val inputs = Arrays.copyOf(navigators, 0)
                val save = SimpleCallback(18)
                val restore = ContextCallback(context, 5)
                val saver = U2.e_2(save, restore)
                val contextChanged = composerImpl.i(context)
                var factory = composerImpl.L()
                // The factory is rebuilt when i(context) returns true or the slot is empty;
                // ClickAction2 with index 16 lands in that class's else branch.
                if (contextChanged || factory == emptySlot) {
                    factory = ClickAction2(context, 16)
                    composerImpl.h0(factory)
                }
                val navController = com.bumptech.glide.c_2.d0(inputs, saver, factory as Function0<*>, composerImpl, 0, 4) as d2.z_2
                // Every path below pairs each W(key) call with exactly one p(false), including the
                // nested intent branches, so any added branch needs the same pairing.
                composerImpl.W(-935095896)
                var darkThemeSlot = composerImpl.L()
                val activity: Activity = first as MainFinalActivity
                if (darkThemeSlot == emptySlot) {
                    darkThemeSlot = androidx.compose.runtime.d_2.j(AppSettings.isDarkTheme(activity))
                    composerImpl.h0(darkThemeSlot)
                }
                val darkThemeState = darkThemeSlot as W.W_2
                composerImpl.p(false)
                // startRoute begins as HomeScreen and changes only in the branches below;
                // secondRoute is passed to HomeNavigation as created.
                val startRoute = kotlin.jvm.internal.w_2()
                startRoute.c = "HomeScreen"
                val secondRoute = kotlin.jvm.internal.w_2()
                val intent = activity.intent
                val defaultRoute = second as String
                // Action DUPLICATE_CLEANER_OPEN_TRASH gives TrashScreen when c_2.U() is true, and
                // ACTION_OPEN_SETTINGS gives SettingScreen without checking U(). Any other action,
                // or a missing intent or action, gives defaultRoute when U() is true. Whenever U()
                // is false, k0 is called with the context and the route stays HomeScreen.
                if (intent != null && activity.intent.action != null) {
                    composerImpl.W(1077094317)
                    if (activity.intent.action == "DUPLICATE_CLEANER_OPEN_TRASH") {
                        composerImpl.W(1077156286)
                        if (com.bumptech.glide.c_2.U()) {
                            startRoute.c = "TrashScreen"
                        } else {
                            com.bumptech.glide.c_2.k0(composerImpl.k(LocalContext) as Context)
                        }
                        composerImpl.p(false)
                    } else if (activity.intent.action == "ACTION_OPEN_SETTINGS") {
                        composerImpl.W(1077473633)
                        composerImpl.p(false)
                        startRoute.c = "SettingScreen"
                    } else {
                        composerImpl.W(1077576305)
                        if (com.bumptech.glide.c_2.U()) {
                            startRoute.c = defaultRoute
                        } else {
                            com.bumptech.glide.c_2.k0(composerImpl.k(LocalContext) as Context)
                        }
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.W(1077830505)
                    if (com.bumptech.glide.c_2.U()) {
                        startRoute.c = defaultRoute
                    } else {
                        com.bumptech.glide.c_2.k0(composerImpl.k(LocalContext) as Context)
                    }
                    composerImpl.p(false)
                }
                Theme.AppTheme(darkThemeState.value as Boolean, false, null,
                        e0.d_2.d(-451035115, HomeNavigation(darkThemeState, startRoute, navController, secondRoute), composerImpl),
                        composerImpl, 3072, 6)
            }
            2 -> {
                // Card content is AdContent for the native ad, and clicks go through AdAction
                // bound to the ad view.
                val cardModifier = androidx.compose.foundation.layout.c_2.d(modifier, 48)
                val colors = S.t_2.a(q0.l.c(4278290271L), q0.p_2.f, composer, 12)
                val adView = first as NativeAdView
                val onClick = AdAction(adView, 5)
                val ad = second as NativeAd
                v1_2.a(onClick, cardModifier, false, null, colors, null, null, null, null,
                        e0.d_2.d(-1852380015, AdContent(ad, 0), composer), composer, 805306416, 492)
            }
            3 -> (first as e0.c_2).invoke(second as NativeAdView, composer, 8)
            4 -> {
                val measurePolicy = E.q_2.d(j0.b_2.c, false)
                val composerImpl = composer as W.n_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = j0.n_2.c(composer, modifier)
                val constructor = I0.j_2.b
                composerImpl.a0()
                // Between a0() and the closing p(true) the order is fixed: l or k0 depending on O,
                // then measure policy, local map, key hash (only when O is set or the slot differs
                // from compositeKeyHash), then the materialized modifier.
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
                val textModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // Text color comes from ThemeColors and the string from second, drawn at size 16
                // in the regular font across the full width.
                val textColor = (first as ThemeColors).textColor
                val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
                val fontSize = a.a_2.x(16)
                val textAlign = c1.k_2(3)
                S1_2.b(second as String, textModifier, textColor, fontSize, null, fontFamily, 0L, null, textAlign, 0L, 0,
                        false, 0, 0, null, composer, 3120, 0, 130480)
                composerImpl.p(true)
            }
            5 -> {
                val colors = first as ThemeColors
                val buttonColors = v1_2.j(colors.buttonColor, 0L, composer, 0, 14)
                val shape = M.f_2.a(6)
                val elevation = v1_2.k(3, 62)
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(j0.j_2.a, 10, 0.0f, 0.0f, 0.0f, 14)
                val composerImpl = composer as W.n_2
                composerImpl.W(-81472810)
                val onClick = second as Function0<*>
                // The WrappedCallback around onClick is rebuilt only when g(onClick) returns true
                // or the slot is empty; otherwise the button keeps the same callback object across
                // passes.
                val clickChanged = composerImpl.g(onClick)
                var callback = composerImpl.L()
                if (clickChanged || callback == emptySlot) {
                    callback = WrappedCallback(6, onClick)
                    composerImpl.h0(callback)
                }
                val rememberedClick = callback as Function0<*>
                composerImpl.p(false)
                v1_2.c(rememberedClick, buttonModifier, false, shape, buttonColors, elevation, null,
                        e0.d_2.d(380554263, ColorsTextContent(colors, 2), composerImpl), composerImpl, 100663344, 196)
            }
            6 -> {
                val context = first as Context
                // For a versionName of 2.1 this shows v2.1; the lookup uses the app's own package
                // name.
                val version = "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName
                val fontSize = a.a_2.x(14)
                val colors = second as ThemeColors
                val textModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val fontWeight = V0.t_2.j
                val textAlign = c1.k_2(3)
                S1_2.b(version, textModifier, colors.secondaryTextColor, fontSize, fontWeight, null, 0L, null, textAlign, 0L,
                        0, false, 0, 0, null, composer, 199728, 0, 130512)
            }
            7 -> C0_2.a(first as S.N_2, null, Type.AppTypography, second as e0.c_2, composer, 384)
            // The controller and route string are handed to NavigateToRoute, keyed on Unit.
            8 -> W.b_2.e(composer, Unit, NavigateToRoute(first as d2.z_2, second as String, null))
            9 -> (first as e2.n_2).o.invoke(second as d2.j_2, composer, 0)
            10 -> U2.f_2.l(first as g0.f_2, second as e0.c_2, composer, 0)
            else -> {
                // The entry's d field must be an e2.h_2 destination; its j content is invoked with
                // second and the entry.
                val entry = first as d2.j_2
                val destination = entry.d as e2.h_2
                destination.j.invoke(second as x.i_2, entry, composer, 0)
            }
        }
    }

    // Skips the group when the inputs are unchanged and the composer allows skipping
    private fun skipIfUnchanged(composer: W.k_2, changed: Int, mask: Int): Boolean {
        // Returns true only when the masked bits equal exactly 2 and composerImpl.B() is true, in
        // which case R() runs first; the caller then emits nothing on this pass.
        if ((changed and mask) == 2) {
            val composerImpl = composer as W.n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return true
            }
        }
        return false
    }
}
