package app.theme;

import app.common.ProvidedValueFactory;
import app.settings.ui.ScreenContent;

import J0.m0_2;

import S.N_2;
import S.P_2;

import W.R0_2;
import W.b_2;
import W.f0;
import W.h0_2;
import W.k_2;
import W.n_2;

import d1.l;

import m0.i_2;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class AppTheme2 {

    public static final N_2 lightScheme;

    public static final N_2 darkScheme;

    public static final AppTheme lightCustomColors;

    public static final AppTheme darkCustomColors;

    public static final R0_2 customColorsLocal;

    /**
     * Bits of defaults mark omitted arguments: 1 for darkTheme, 2 for dynamicColor, 4 for
     * highContrast. An omitted argument is replaced below with i_2.g(composer), true or null, not
     * with the value that was passed.
     */
    public static final void ThemeContent(boolean darkTheme, boolean dynamicColor, Boolean highContrast, e0.c_2 content, k_2 composer, int changed, int defaults) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(81170364);
        // Each parameter owns a group of bits in dirty. darkTheme uses 4 or 2, dynamicColor 32 or
        // 16, highContrast 256 or 128. A defaulted parameter gets both bits of its group (48,
        // 384). Renumbering a parameter means moving its bits and the masks here.
        int dirty = ((defaults & 1) == 0 && composerImpl.h(darkTheme) ? 4 : 2) | changed;
        int dynamicColorDefault = defaults & 2;
        if (dynamicColorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(dynamicColor) ? 32 : 16;
        }
        int highContrastDefault = defaults & 4;
        if (highContrastDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.g(highContrast) ? 256 : 128;
        }
        // Skip when no argument changed and the composer allows skipping
        if ((dirty & 5851) == 1170 && composerImpl.B()) {
            composerImpl.R();
        } else {
            composerImpl.T();
            // When bit 1 of changed is set and z() is false, defaults are not re-resolved. The
            // arguments then stay exactly as received, which is what a restart from
            // ThemeContentLambda relies on.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.R();
            } else {
                if ((defaults & 1) != 0) {
                    darkTheme = i_2.g(composerImpl);
                }
                if (dynamicColorDefault != 0) {
                    dynamicColor = true;
                }
                if (highContrastDefault != 0) {
                    highContrast = null;
                }
            }
            composerImpl.q();
            // The scheme and the custom colors are both picked from the same resolved darkTheme,
            // so they can never come from different modes.
            N_2 colorScheme = darkTheme ? darkScheme : lightScheme;
            AppTheme theme = darkTheme ? darkCustomColors : lightCustomColors;
            View view = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
            composerImpl.W(-1555745087);
            // The side effect is not registered in edit mode. Anything it does never happens in a
            // layout preview.
            if (!view.isInEditMode()) {
                b_2.h(new ThemeSideEffect(view, dynamicColor, darkTheme, highContrast), composerImpl);
            }
            composerImpl.p(false);
            f0 customColorProvided = customColorsLocal.a(theme);
            int layoutDirection = ((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).getLayoutDirection();
            f0 layoutDirectionProvided;
            // Configuration reports 1 for right-to-left. Every other value, including an undefined
            // direction, falls back to Ltr.
            if (layoutDirection != 1) {
                layoutDirectionProvided = m0_2.n.a(l.Ltr);
            } else {
                layoutDirectionProvided = m0_2.n.a(l.Rtl);
            }
            b_2.b(new f0[]{customColorProvided, layoutDirectionProvided}, e0.d_2.d(-1229400964, new ScreenContent(7, colorScheme, content), composerImpl), composerImpl, 56);
        }
        h0_2 scope = composerImpl.t();
        if (scope != null) {
            // Re-invoked on recomposition with the same arguments
            scope.d = new ThemeContentLambda(darkTheme, dynamicColor, highContrast, content, changed, defaults);
        }
    }

    static {
        lightScheme = P_2.e();

        darkScheme = new N_2(U.c_2.t, U.c_2.j, U.c_2.u, U.c_2.k, U.c_2.e, U.c_2.w, U.c_2.l, U.c_2.x, U.c_2.m,
                U.c_2.H, U.c_2.p, U.c_2.I, U.c_2.q, U.c_2.a, U.c_2.g, U.c_2.y, U.c_2.n, U.c_2.G, U.c_2.o, U.c_2.t,
                U.c_2.f, U.c_2.d, U.c_2.b, U.c_2.h, U.c_2.c, U.c_2.i, U.c_2.r, U.c_2.s, U.c_2.v, U.c_2.z, U.c_2.F,
                U.c_2.A, U.c_2.B, U.c_2.C, U.c_2.D, U.c_2.E);
        // Arguments are positional longs and must follow the AppTheme constructor order. A swapped
        // pair still compiles. Both themes share the same static black and white values.
        lightCustomColors = new AppTheme(ColorValues.lightBackground, ColorValues.lightContainer, ColorValues.lightIconTint, ColorValues.lightBoxColor, ColorValues.lightGrayText, ColorValues.lightText, ColorValues.staticBlackColor, ColorValues.staticWhiteColor, ColorValues.lightHorizontalDivider, ColorValues.lightUsageTipsCard, ColorValues.lightUsageTipsCardArrow, ColorValues.lightSettingCardArrow, ColorValues.lightStatusBar, ColorValues.lightHappy, ColorValues.lightUnhappy, ColorValues.lightNativeAdsDes, ColorValues.lightDivider, ColorValues.lightNavigation, ColorValues.lightScanCircleBg, ColorValues.lightRedGradientFirst, ColorValues.lightRedGradientSecond, ColorValues.lightIUnderStandBg, ColorValues.lightStorage);
        darkCustomColors = new AppTheme(ColorValues.darkBackground, ColorValues.darkContainer, ColorValues.darkIconTint, ColorValues.darkBoxColor, ColorValues.darkGrayText, ColorValues.darkText, ColorValues.staticBlackColor, ColorValues.staticWhiteColor, ColorValues.darkHorizontalDivider, ColorValues.darkUsageTipsCard, ColorValues.darkUsageTipsCardArrow, ColorValues.darkSettingCardArrow, ColorValues.darkStatusBar, ColorValues.darkHappy, ColorValues.darkUnhappy, ColorValues.darkNativeAdsDes, ColorValues.darkDivider, ColorValues.darkNavigation, ColorValues.darkScanCircleBg, ColorValues.darkRedGradientFirst, ColorValues.darkRedGradientSecond, ColorValues.darkIUnderStandBg, ColorValues.darkStorage);
        customColorsLocal = new R0_2(new ProvidedValueFactory(7));
    }
}
