/*
 * Composable content built in two layers, with kind selecting the layer. The constructor whose
 * first argument is AppTheme sets kind 1, which draws a top app bar coloured from the theme. That
 * bar's second slot holds a kind 0 instance made with the other constructor and the same five
 * values. Kind 0 needs an Activity. It asks AppPreferences whether it is enabled for the context,
 * then either wraps a scaffold around ExcludeWpSettingsScreen or calls c_2.y with the same inputs.
 * Both kinds return Unit.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaWrapper;
import material.AppBars;
import androidx.compose.material3.TopAppBarColors;
import material.BarDefaults;
import material.LocalContentColor;
import material.ScaffoldComposables;
import material.BarColorsBridge;
import palette.AppPalette;
import app.ui3.AppPreferences;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import app.settings.ui.ContentSlotLambda;
import app.settings.ui.DispatchingLambda;
import app.settings.ui.SettingsContentLambda;
import app.theme.AppTheme;
import tokens.ColorTokens;

public final class PhotoPickerContent implements Function2 {
    public final Activity activity;
    public final DispatchingLambda pickerState;
    /**
     * Supplies the top bar colour and is handed on to each nested lambda in both layers.
     */
    public final AppTheme photoSource;
    /**
     * Set only by the constructors. 1 draws the top bar and any other value draws the inner
     * content.
     */
    public final int kind;
    public final Context context;
    public final AppPreferences settings;

    /**
     * The two constructors take their arguments in different orders. This one starts with AppTheme
     * and always sets kind 1.
     */
    public PhotoPickerContent(AppTheme appTheme, Activity activity, AppPreferences appPreferences, Context context, DispatchingLambda dispatchingLambda) {
        this.kind = 1;
        this.photoSource = appTheme;
        this.activity = activity;
        this.settings = appPreferences;
        this.context = context;
        this.pickerState = dispatchingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 renders the inner content. Kind 1, like any value other than 0, takes the default
        // branch and draws the top bar.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the masked flags equal 2 and the composer is skipping, the group is
                    // skipped and Unit is returned before any preference is read.
                    int flags = ((Number) obj2).intValue();
                    if ((flags & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return unit;
                    }
                    Activity activity = this.activity;
                    // With a null activity, kind 0 emits nothing and returns Unit.
                    if (activity != null) {
                        Context context = this.context;
                        AppPreferences appPreferences = this.settings;
                        // isEnabled is called again on every composition that is not skipped.
                        // false takes the scaffold branch and true takes the c_2.y branch.
                        boolean enabled = appPreferences.isEnabled(context);
                        if (!enabled) {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            // The two branches use different group keys, so their slot contents
                            // stay apart when the isEnabled result changes between compositions.
                            composerImpl.startReplaceableGroup(-2053944956);
                            // The scaffold's first slot is a ContentSlotLambda built with 7. Its
                            // content is an ExcludeWpSettingsScreen built from the same activity,
                            // theme, preferences and dispatching lambda. 390 is passed as the
                            // trailing integer.
                            ScaffoldComposables.scaffold(ComposableLambdaFactory.create(344269488, new ContentSlotLambda(photoSource, 7), composerImpl), null, ComposableLambdaFactory.create(-1023421774, new ExcludeWpSettingsScreen(activity, photoSource, appPreferences, pickerState), composerImpl), composerImpl, 390);
                            composerImpl.endReplaceableGroup();
                        } else {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceableGroup(-2053094812);
                            // Receives the same four values as the scaffold branch, with 520 as
                            // the trailing integer.
                            com.bumptech.glide.c_2.y(activity, photoSource, appPreferences, pickerState, composerImpl, 520);
                            composerImpl.endReplaceableGroup();
                        }
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int flags = ((Number) obj2).intValue();
                    if ((flags & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
                        ((ComposerImpl) composer).skipToGroupEnd();
                        return unit;
                    }
                    float f = BarDefaults.elevation;
                    long j = photoSource.topBarColor;
                    long j2 = AppPalette.baseColor;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The bar colours come from the theme's topBarColor and AppPalette.baseColor,
                    // combined by BarColorsBridge.
                    TopAppBarColors b = BarColorsBridge.colors(j, j2, composer);
                    ComposableLambda composableLambdaWrapper = ComposableLambdaFactory.create(1934400241, new SettingsContentLambda(photoSource, 7), composer);
                    // Builds the kind 0 instance with the same five captured values, so the bar's
                    // second slot shows the content described for kind 0.
                    ComposableLambda composableLambdaWrapper2 = ComposableLambdaFactory.create(-2114759181, new PhotoPickerContent(activity, settings, context, photoSource, pickerState), composer);
                    AppBars.topBar(composableLambdaWrapper, null, composableLambdaWrapper2, null, 0.0f, null, b, null, composer, 390, 186);
                    return unit;
                }
        }
    }

    /**
     * Used by the kind 1 layer to create its inner content. This constructor always sets kind 0.
     */
    public PhotoPickerContent(Activity activity, AppPreferences appPreferences, Context context, AppTheme appTheme, DispatchingLambda dispatchingLambda) {
        this.kind = 0;
        this.activity = activity;
        this.settings = appPreferences;
        this.context = context;
        this.photoSource = appTheme;
        this.pickerState = dispatchingLambda;
    }
}
