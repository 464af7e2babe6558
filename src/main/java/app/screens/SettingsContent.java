/*
 * Composable body with two variants, fixed by which constructor is used. Kind 0 shows the app
 * title as styled text. Kind 1 passes a NavigateToSettingsAction, theme-based CardColors, a
 * rounded shape, a CardElevation and a ContentSlotLambda to v1_2.c. data holds AppPreferences for
 * kind 0 and a NavHostController for kind 1, and the casts in invoke rely on that pairing. Both
 * variants skip drawing when the changed flags masked with 11 equal 2 and the composer is
 * skipping.
 */
package app.screens;

import S.S1_2;
import S.v1_2;

import android.app.Activity;
import android.content.Context;

import app.settings.NavigateToSettingsAction;
import app.media.QueryBuilder;
import app.settings.ui.ContentSlotLambda;
import app.theme.AppTheme;
import app.ui3.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class SettingsContent implements Function2 {
    public final int kind;
    public final Object data;
    public final Context context;
    public final AppTheme state;

    public SettingsContent(AppPreferences preferences, Context context, AppTheme appTheme) {
        this.kind = 0;
        this.data = preferences;
        this.context = context;
        this.state = appTheme;
    }

    /**
     * This constructor stores the activity in context so that the kind 1 branch can cast it back
     * to Activity.
     */
    public SettingsContent(AppTheme appTheme, androidx.navigation.NavHostController navController, Activity activity) {
        this.kind = 1;
        this.state = appTheme;
        this.data = navController;
        this.context = activity;
    }

    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        boolean z2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                if ((intValue & 11) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    final AppPreferences preferences = (AppPreferences) this.data;
                    final Context activity = this.context;
                    String s;
                    // Any language other than "en" or "hi" uses the single app_title_full string.
                    // For example, "fr" gives app_title_full, while "hi" joins app_title_first and
                    // app_title_second with a space. The language is read twice, once for each
                    // comparison.
                    if (!preferences.getSelectLanguage(activity).equals("en") && !preferences.getSelectLanguage(activity).equals("hi")) {
                        androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
                        s = QueryBuilder.stringInGroup(composer2, 1768438840, R.string.app_title_full, composer2, false);
                    } else {
                        androidx.compose.runtime.ComposerImpl composer3 = (androidx.compose.runtime.ComposerImpl) composer;
                        // The two-part title is built inside its own replace group with a fixed
                        // key, while the other path uses stringInGroup with a different key.
                        composer3.startReplaceGroup(1768273145);
                        s = L2.H_2.U(R.string.app_title_first, composer3) +
                                " " + L2.H_2.U(R.string.app_title_second, composer3);
                        composer3.endReplaceGroup();
                    }

                    androidx.compose.ui.text.font.FontFamily fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold));
                    // The title uses the theme's textColor, a size built from 22, and the semibold
                    // font family.
                    S1_2.b(s, null, this.state.textColor, a.a_2.x(22), null, fontFamily, 0L, null, c1.k_2.a(3), 0L, 2, false, 0, 0, null, composer, 3072, 48, 128434);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch.
            default:
                if ((intValue & 11) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    AppTheme appTheme = this.state;
                    androidx.compose.material3.CardColors buttonColors = v1_2.j(appTheme.buttonColor, 0L, composer, 0, 14);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = M.f_2.a(6);
                    androidx.compose.material3.CardElevation elevation = v1_2.k(3, 62);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.o(j0.j_2.a, 10, 0.0f, 0.0f, 0.0f, 14);
                    final AppTheme appTheme_ = appTheme;
                    // The click action receives the stored NavHostController and Activity plus the
                    // value 1. The content slot is a ContentSlotLambda built from the theme and
                    // 16, under a fixed key.
                    v1_2.c(new NavigateToSettingsAction((androidx.navigation.NavHostController) this.data, (Activity) this.context, 1), modifier, false, shape, buttonColors, elevation, null, e0.d_2.d(1257010215, new ContentSlotLambda(appTheme_, 16), composer), composer, 100663344, 196);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
