/*
 * Composable content with two shapes, chosen by the constructor. Case 0 draws a selection bar
 * labelled with the select-all string, whose click and second actions get the scope, view model,
 * nav controller and states. Case 1 draws a bar with top app bar colors from the theme, built from
 * a title lambda, a BackNavigationIcon and a TopAppBarLambda. Several Object fields hold different
 * types in each case, and invoke casts them by caseIndex. Both cases first let the composer skip
 * when the changed flags show nothing new.
 */
package app.screens;

import androidx.compose.material3.TopAppBarColors;
import S.Y1_2;
import android.app.Activity;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.media2.MainViewModel;
import app.media2.RecycleBinViewModel;
import app.settings.TopAppBarLambda;
import app.settings.ui.AppRouteLambda;
import app.settings.ui.SettingsContentLambda;
import app.theme.AppTheme;
import app.ui3.AppPreferences;
import app.ui3.DetailsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class PermissionScreenContent implements Function2 {
    /**
     * Set only by the constructors: 0 for the selection-bar form, 1 for the top-bar form. Reading
     * a shared Object field in the other case would fail its cast.
     */
    public final int caseIndex;
    /**
     * A MutableState in case 0 and an AppTheme in case 1.
     */
    public final Object themeOrState;
    public final androidx.navigation.NavHostController navController;
    /**
     * A CoroutineScope in case 0 and an Activity in case 1.
     */
    public final Object activityOrScope;
    /**
     * A RecycleBinViewModel in case 0 and AppPreferences in case 1.
     */
    public final Object prefsOrViewModel;
    public final Context context;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState labelState;
    /**
     * An AppRouteLambda in case 0 and a MainViewModel in case 1.
     */
    public final Object viewModelOrAction;
    public final androidx.compose.runtime.MutableState innerState;

    public PermissionScreenContent(androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, androidx.compose.runtime.MutableState stateHolder3, Context context, CoroutineScope coroutineScope, RecycleBinViewModel recycleBinViewModel, androidx.navigation.NavHostController navController, AppRouteLambda appRouteLambda, androidx.compose.runtime.MutableState stateHolder4) {
        this.caseIndex = 0;
        this.selectedState = stateHolder;
        this.labelState = stateHolder2;
        this.innerState = stateHolder3;
        this.context = context;
        this.activityOrScope = coroutineScope;
        this.prefsOrViewModel = recycleBinViewModel;
        this.navController = navController;
        this.viewModelOrAction = appRouteLambda;
        this.themeOrState = stateHolder4;
    }

    public PermissionScreenContent(AppTheme appTheme, androidx.navigation.NavHostController navController, Activity activity, AppPreferences appPreferences, Context context, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, MainViewModel mainViewModel, androidx.compose.runtime.MutableState stateHolder3) {
        this.caseIndex = 1;
        this.themeOrState = appTheme;
        this.navController = navController;
        this.activityOrScope = activity;
        this.prefsOrViewModel = appPreferences;
        this.context = context;
        this.selectedState = stateHolder;
        this.labelState = stateHolder2;
        this.viewModelOrAction = mainViewModel;
        this.innerState = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.viewModelOrAction;
        Object obj4 = this.prefsOrViewModel;
        Object obj5 = this.activityOrScope;
        Object obj6 = this.themeOrState;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Nothing changed: skip this group.
                if ((iIntValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Even with matching flags, content is skipped only when the composer also
                    // allows skipping; otherwise it is drawn again.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The label comes from the select_all string resource, read through the composer.
                String strU = L2.H_2.U(R.string.select_all, composer);
                // Reading labelState and innerState here makes this content recompose when they
                // change. innerState's value is itself a MutableState handed to the bar, and
                // innerState is also passed whole to the AppRouteLambda with case 9.
                // SettingsClickAction gets case 2.
                DetailsComposables.selectionBar(strU, this.selectedState, (String) this.labelState.getValue(), (androidx.compose.runtime.MutableState) this.innerState.getValue(), 0L, new SettingsClickAction(this.context, (CoroutineScope) obj5, (RecycleBinViewModel) obj4, this.navController, (AppRouteLambda) obj3, (androidx.compose.runtime.MutableState) obj6, 2), new AppRouteLambda((RecycleBinViewModel) obj4, this.context, this.innerState, 9), composer, 48);
                return unit;
            default:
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
                AppTheme appTheme = (AppTheme) obj6;
                // Bar colors are derived from the theme's topBarColor.
                TopAppBarColors barColors = Y1_2.a(appTheme.topBarColor, composer2);
                // The three lambdas are each wrapped by e0.d_2.d with its own fixed key.
                // TopAppBarLambda gets the same selected, label and inner states as this content,
                // so its actions read the same values.
                S.m_2.a(e0.d_2.d(1977237502, new SettingsContentLambda(appTheme, 17), composer2), null, e0.d_2.d(-1817527236, new BackNavigationIcon(appTheme, this.navController, (Activity) obj5), composer2), e0.d_2.d(-1456675917, new TopAppBarLambda((AppPreferences) obj4, this.context, (AppTheme) obj6, this.selectedState, this.labelState, (MainViewModel) obj3, this.innerState), composer2), 0.0f, null, barColors, null, composer2, 3462, 178);
                return unit;
        }
    }
}
