/*
 * Composable content with four cases. Cases 0 and 2 draw a clickable card with accent colors, a
 * rounded shape and padding, and differ only in the NavigationAction case, the ContentSlotLambda
 * case and the group key. Case 1 and every other value draw a bar with top app bar colors whose
 * third argument is a new PermissionSectionContent of case 0 or case 2 respectively, so each bar
 * embeds one of the cards. Every case first lets the composer skip when the changed flags show
 * nothing new.
 */
package app.screens;

import androidx.compose.material3.TopAppBarColors;
import S.Y1_2;
import S.v1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.settings.ui.ContentSlotLambda;
import app.settings.ui.SettingsContentLambda;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionSectionContent implements Function2 {
    /**
     * 0 and 2 draw a card; 1 nests case 0; any other value falls to the default branch and nests
     * case 2.
     */
    public final int caseIndex;
    public final AppTheme theme;
    public final androidx.navigation.NavHostController navController;

    public PermissionSectionContent(AppTheme appTheme, androidx.navigation.NavHostController navController, int i) {
        this.caseIndex = i;
        this.theme = appTheme;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        androidx.navigation.NavHostController navController = this.navController;
        AppTheme appTheme = this.theme;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Nothing changed: skip this group.
                if ((iIntValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Card colors are derived from the theme's accentColor, and M.f_2.a(6) gives the
                // rounded shape.
                androidx.compose.material3.CardColors colors = v1_2.j(appTheme.accentColor, 0L, composer, 0, 14);
                androidx.compose.foundation.shape.RoundedCornerShape shape = M.f_2.a(6);
                androidx.compose.material3.CardElevation elevation = v1_2.k(3, 62);
                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.o(j0.j_2.a, 10, 0.0f, 0.0f, 0.0f, 14);
                // The card's click runs NavigationAction case 1; case 2 uses case 3 and
                // ContentSlotLambda case 19 instead of 5.
                v1_2.c(new NavigationAction(navController, 1), modifier, false, shape, colors, elevation, null, e0.d_2.d(-1455226533, new ContentSlotLambda(appTheme, 5), composer), composer, 100663344, 196);
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Same test as case 0, with 11 being binary 1011: changed 2 or 6 gives 2 and may
                // skip, while changed 3 gives 3 and always draws.
                if ((iIntValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                float i = Y1_2.a;
                TopAppBarColors barColors = Y1_2.a(appTheme.topBarColor, composer2);
                // The nested case 0 instance reuses this theme and nav controller, so the card
                // inside the bar navigates with the same controller.
                S.m_2.a(e0.d_2.d(-150300188, new SettingsContentLambda(appTheme, 6), composer2), null, e0.d_2.d(133685350, new PermissionSectionContent(appTheme, navController, 0), composer2), null, 0.0f, null, barColors, null, composer2, 390, 186);
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.material3.CardColors colors3 = v1_2.j(appTheme.accentColor, 0L, composer3, 0, 14);
                androidx.compose.foundation.shape.RoundedCornerShape shape3 = M.f_2.a(6);
                androidx.compose.material3.CardElevation elevation3 = v1_2.k(3, 62);
                androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.a_2.o(j0.j_2.a, 10, 0.0f, 0.0f, 0.0f, 14);
                // Differs from case 0 only in NavigationAction case 3, ContentSlotLambda case 19
                // and its group key.
                v1_2.c(new NavigationAction(navController, 3), modifier3, false, shape3, colors3, elevation3, null, e0.d_2.d(1916423214, new ContentSlotLambda(appTheme, 19), composer3), composer3, 100663344, 196);
                return unit;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return unit;
                    }
                }
                float i2 = Y1_2.a;
                TopAppBarColors barColors4 = Y1_2.a(appTheme.topBarColor, composer4);
                // Mirrors case 1 but nests the case 2 card and uses SettingsContentLambda case 21.
                S.m_2.a(e0.d_2.d(-1505165691, new SettingsContentLambda(appTheme, 21), composer4), null, e0.d_2.d(859299779, new PermissionSectionContent(appTheme, navController, 2), composer4), null, 0.0f, null, barColors4, null, composer4, 390, 186);
                return unit;
            }
        }
    }
}
