/*
 * Chooses and provides the app's colours for a piece of Compose UI. Class initialization builds a
 * Material light and dark ColorScheme, a light and dark AppTheme from ColorValues, and the static
 * composition local that carries the AppTheme. It then shares that local under several names here
 * and in AppTheme. ThemeContent picks both schemes from one darkTheme flag, starts ThemeSideEffect
 * outside edit mode, provides the AppTheme and a layout direction, and runs the content through
 * ScreenContent with the Material scheme. ThemeContentLambda calls it again on restart.
 */
package app.theme;

import app.common.ProvidedValueFactory;
import app.settings.ui.ScreenContent;

import J0.m0_2;

import androidx.compose.material3.ColorScheme;
import S.P_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import W.b_2;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.unit.LayoutDirection;

import m0.i_2;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class AppTheme2 {

    public static final ColorScheme lightScheme;

    public static final ColorScheme darkScheme;

    public static final AppTheme lightCustomColors;

    public static final AppTheme darkCustomColors;

    /**
     * Holds a value only where ThemeContent provides one. Readers outside that get what
     * ProvidedValueFactory(7) supplies as the default.
     */
    public static final ProvidableCompositionLocal customColorsLocal;

    /** customColorsLocal under the names callers consume it by. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal localTheme;

    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalTheme;

    /** The provided scheme read member by member, as MaterialTheme.colorScheme is. */
    public static final CurrentAppTheme colors = CurrentAppTheme.INSTANCE;

    public static final CurrentAppTheme current = CurrentAppTheme.INSTANCE;

    /**
     * In defaults, bit 1 marks darkTheme as omitted, bit 2 dynamicColor and bit 4 highContrast.
     * changed carries the caller's flags in three-bit slots from bit 1 upward, one slot per
     * argument and content last.
     */
    public static final void ThemeContent(boolean darkTheme, boolean dynamicColor, Boolean highContrast, ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(81170364);
        // darkTheme's slot gets 4 only when the argument was passed and differs from last time,
        // else 2. The caller's flags are merged in as they are.
        int dirty = ((defaults & 1) == 0 && composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        int dynamicColorDefault = defaults & 2;
        if (dynamicColorDefault != 0) {
            // An omitted dynamicColor sets 48, which is bits 4 and 5. The skip mask keeps bit 4
            // and drops bit 5, so the slot reads as 16 (unchanged), and a default never forces a
            // recomposition.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(dynamicColor) ? 32 : 16;
        }
        int highContrastDefault = defaults & 4;
        if (highContrastDefault != 0) {
            // Same as for dynamicColor: 384 sets bits 7 and 8, which the mask reads as 128.
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(highContrast) ? 256 : 128;
        }
        // Skip when no argument changed and the composer allows skipping
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            // Reached when the masked flags equal 1170, that is 2 + 16 + 128 + 1024. Each of the
            // four slots, content included, then reports unchanged, and bit 0 is clear.
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and the defaults still valid, the arguments stay as given.
            // On a restart these are the values ThemeContentLambda saved after defaulting.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if ((defaults & 1) != 0) {
                    // An omitted darkTheme is read from i_2.g on this composer.
                    darkTheme = i_2.g(composerImpl);
                }
                if (dynamicColorDefault != 0) {
                    // dynamicColor defaults to true and highContrast to null.
                    dynamicColor = true;
                }
                if (highContrastDefault != 0) {
                    highContrast = null;
                }
            }
            composerImpl.endDefaults();
            // One flag selects both the Material scheme and the AppTheme, so the two always come
            // from the same mode. dynamicColor plays no part in this choice.
            ColorScheme colorScheme = darkTheme ? darkScheme : lightScheme;
            AppTheme theme = darkTheme ? darkCustomColors : lightCustomColors;
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            composerImpl.startReplaceGroup(-1555745087);
            // In edit mode the side effect is not started. The replace group keeps that
            // conditional call in its own group.
            if (!view.isInEditMode()) {
                b_2.h(new ThemeSideEffect(view, dynamicColor, darkTheme, highContrast), composerImpl);
            }
            composerImpl.endReplaceGroup();
            ProvidedValue customColorProvided = customColorsLocal.provides(theme);
            // Configuration reports 1, View.LAYOUT_DIRECTION_RTL, for right-to-left; any other
            // value gives Ltr.
            int layoutDirection = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLayoutDirection();
            ProvidedValue layoutDirectionProvided;
            if (layoutDirection != 1) {
                layoutDirectionProvided = m0_2.n.provides(LayoutDirection.Ltr);
            } else {
                layoutDirectionProvided = m0_2.n.provides(LayoutDirection.Rtl);
            }
            // Both provided values reach everything inside. The content runs through
            // ScreenContent(7, ...) together with the chosen Material scheme.
            b_2.b(new ProvidedValue[]{customColorProvided, layoutDirectionProvided}, e0.d_2.d(-1229400964, new ScreenContent(7, colorScheme, content), composerImpl), composerImpl, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup gives null when the group needs no restart, and then no lambda is kept.
        if (scope != null) {
            // Re-invoked on recomposition with the same arguments
            scope.updateScope(new ThemeContentLambda(darkTheme, dynamicColor, highContrast, content, changed, defaults));
        }
    }

    static {
        // lightScheme comes from P_2.e() with no arguments. darkScheme takes the U.c_2 colours one
        // per parameter, so the order of those arguments matters.
        lightScheme = P_2.e();

        darkScheme = S.N_2Kt.N_2(U.c_2.t, U.c_2.j, U.c_2.u, U.c_2.k, U.c_2.e, U.c_2.w, U.c_2.l, U.c_2.x, U.c_2.m,
                U.c_2.H, U.c_2.p, U.c_2.I, U.c_2.q, U.c_2.a, U.c_2.g, U.c_2.y, U.c_2.n, U.c_2.G, U.c_2.o, U.c_2.t,
                U.c_2.f, U.c_2.d, U.c_2.b, U.c_2.h, U.c_2.c, U.c_2.i, U.c_2.r, U.c_2.s, U.c_2.v, U.c_2.z, U.c_2.F,
                U.c_2.A, U.c_2.B, U.c_2.C, U.c_2.D, U.c_2.E);
        // The two AppTheme instances differ only in their mode-specific ColorValues, and both get
        // the same static black and white.
        lightCustomColors = new AppTheme(ColorValues.lightBackground, ColorValues.lightContainer, ColorValues.lightIconTint, ColorValues.lightBoxColor, ColorValues.lightGrayText, ColorValues.lightText, ColorValues.staticBlackColor, ColorValues.staticWhiteColor, ColorValues.lightHorizontalDivider, ColorValues.lightUsageTipsCard, ColorValues.lightUsageTipsCardArrow, ColorValues.lightSettingCardArrow, ColorValues.lightStatusBar, ColorValues.lightHappy, ColorValues.lightUnhappy, ColorValues.lightNativeAdsDes, ColorValues.lightDivider, ColorValues.lightNavigation, ColorValues.lightScanCircleBg, ColorValues.lightRedGradientFirst, ColorValues.lightRedGradientSecond, ColorValues.lightIUnderStandBg, ColorValues.lightStorage);
        darkCustomColors = new AppTheme(ColorValues.darkBackground, ColorValues.darkContainer, ColorValues.darkIconTint, ColorValues.darkBoxColor, ColorValues.darkGrayText, ColorValues.darkText, ColorValues.staticBlackColor, ColorValues.staticWhiteColor, ColorValues.darkHorizontalDivider, ColorValues.darkUsageTipsCard, ColorValues.darkUsageTipsCardArrow, ColorValues.darkSettingCardArrow, ColorValues.darkStatusBar, ColorValues.darkHappy, ColorValues.darkUnhappy, ColorValues.darkNativeAdsDes, ColorValues.darkDivider, ColorValues.darkNavigation, ColorValues.darkScanCircleBg, ColorValues.darkRedGradientFirst, ColorValues.darkRedGradientSecond, ColorValues.darkIUnderStandBg, ColorValues.darkStorage);
        // A static local: when ThemeContent provides a different AppTheme, everything under the
        // provider recomposes, not only the code that reads it.
        customColorsLocal = CompositionLocalKt.staticCompositionLocalOf(new ProvidedValueFactory(7));
        localTheme = customColorsLocal;
        LocalTheme = customColorsLocal;
        // Must run after customColorsLocal is set. If AppTheme was first initialized by the new
        // AppTheme calls above, its own static block read the local while it was still null.
        AppTheme.LocalAppColors = customColorsLocal;
        AppTheme.localColors = customColorsLocal;
    }
}
