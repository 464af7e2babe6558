/*
 * Exposes the settings route and its sections as static entry points that take a Composer and
 * changed flags, and runs each through composeWith. The private composables below build the cards.
 * Every section is a SettingsCard of SettingsRow entries with RowDivider hairlines between them.
 * Each row navigates, runs a handler it was given, or toggles a switch. The general section's
 * theme switch saves the preference and updates the dark-theme state through one shared lambda.
 * showPrivacyOptions is the step of the consent flow that opens the UMP form.
 */
package app.settings

import actions.ActivityActions
import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.consent.GoogleConsentManagerHolder
import app.media2.MainViewModel
import app.screens.ClickAction
import app.screens.NavigationAction
import app.screens.WeightedRowContent
import app.settings.ui.LegalLinks
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.google.android.ump.UserMessagingPlatform
import runtime.composeWith
import runtime.uncheckedCast
import screens.AlignmentState
import kotlin.jvm.internal.Ref

/** The settings sections under the name the settings body (LanguageSettingsContent) calls them by. */
typealias SettingsSections = AppScreens

/**
 * The settings route and its sections, for code that holds the composer by hand: the route's
 * screen (SettingsScreen), the general section (trash, language, theme), the information section
 * (usage tips, legal pages), the activity section (privacy options, share, rate, other apps), the
 * legal links, and the privacy options form of the consent flow.
 */
object AppScreens {
    /** The settings route (ComposableRouteLambda kind 2, ScreenLambda kind 3): SettingsScreen. */
    @JvmStatic
    fun MainContent(
        mainViewModel: MainViewModel,
        navController: NavController,
        themeState: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // navController must be a NavHostController, because the cast throws otherwise. themeState
        // is retyped to the Boolean state that SettingsScreen takes.
        SettingsScreen(mainViewModel, navController as NavHostController, uncheckedCast(themeState))
    }

    /**
     * The general section: the trash with its size [rBinSize], the language [selectedLanguageName]
     * (opened by [clickAction]) and the dark theme switch [isSelected].
     */
    @JvmStatic
    fun SettingsSection(
        mainActivityViewModel: MainViewModel,
        isSelected: MutableState<*>,
        navController: NavHostController,
        currentTheme: AppTheme,
        context: Context,
        sh: AppPreferences,
        rBinSize: String,
        selectedLanguageName: MutableState<*>,
        clickAction: ClickAction,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // isSelected becomes GeneralSection's dark-theme state and moves to the last argument.
        // mainActivityViewModel is not passed on.
        GeneralSection(navController, currentTheme, context, sh, rBinSize, uncheckedCast(selectedLanguageName), clickAction, uncheckedCast(isSelected))
    }

    /** [SettingsSection] under the name the settings body calls it by. */
    @JvmStatic
    fun languageSection(
        mainViewModel: MainViewModel,
        themeState: MutableState<*>,
        navController: NavHostController,
        theme: AppTheme,
        context: Context,
        prefs: AppPreferences,
        trashSize: String,
        languageName: MutableState<*>,
        openLanguage: ClickAction,
        composer: Composer,
        changed: Int,
    ) = SettingsSection(mainViewModel, themeState, navController, theme, context, prefs, trashSize, languageName, openLanguage, composer, changed)

    /** The information section: usage tips and the legal pages. */
    @JvmStatic
    fun infoSection(context: Context, navController: NavHostController, theme: AppTheme, composer: Composer, changed: Int) =
        composeWith(composer, changed) { InfoSection(context, navController, theme) }

    /**
     * The activity section: the privacy options ([settingsViewModel], the consent flow), sharing
     * and rating the app and the publisher's other apps ([alignmentState]); [rateUsClicked] opens
     * the rating question.
     */
    @JvmStatic
    fun PolicyContent(
        navController: NavHostController,
        context: Context,
        currentTheme: AppTheme,
        activity: Activity,
        settingsViewModel: SettingsViewModel,
        alignmentState: AlignmentState,
        rateUsClicked: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) { ActivitySection(currentTheme, settingsViewModel, alignmentState, rateUsClicked) }

    /** [PolicyContent] under the name the settings body calls it by. */
    @JvmStatic
    fun activitySection(
        navController: NavHostController,
        context: Context,
        theme: AppTheme,
        activity: Activity,
        privacyOptions: ActivityCallback,
        actions: ActivityActions,
        rateUs: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = PolicyContent(navController, context, theme, activity, privacyOptions, actions, rateUs, composer, changed)

    /** The privacy policy and terms of use links (app.settings.ui.LegalLinks). */
    @JvmStatic
    fun PolicyContent(context: Context, navController: NavController, colors: AppThemeColors, composer: Composer, changed: Int) =
        composeWith(composer, changed) { Column { LegalLinks(context, colors) } }

    /**
     * Shows the UMP privacy options form over [activity] for the consent holder in [formRef], once
     * the consent status is known: the progress [shownState] closes, [finishedState] records that
     * the options were shown, and a form that fails to load is retried through [timeoutTask] on
     * [handler] while [waitCount] lasts (ConsentDismissListener).
     */
    @JvmStatic
    fun showPrivacyOptions(
        formRef: Ref.ObjectRef<GoogleConsentManagerHolder?>,
        activity: Activity?,
        shownState: MutableState<Boolean>,
        finishedState: MutableState<Boolean>,
        waitCount: Ref.IntRef,
        handler: Handler,
        timeoutTask: Ref.ObjectRef<Runnable?>,
    ) {
        // The progress state is cleared before the checks, so the progress closes even when the
        // form cannot be shown.
        shownState.value = false
        // Without an activity or a consent holder, nothing is shown and finishedState keeps its
        // value.
        if (activity == null || formRef.element == null) return
        finishedState.value = true
        // UMP calls the listener once the form is dismissed, passing an error or null.
        // ConsentDismissListener gets the wait counter, the progress state, the handler and the
        // retry holder so it can act on that result.
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity,
            ConsentDismissListener(waitCount, shownState, handler, timeoutTask),
        )
    }
}

/** A card of settings rows, separated by hairlines. */
@Composable
internal fun SettingsCard(theme: AppThemeColors, content: @Composable ColumnScope.() -> Unit) {
    // The card fills the width with a 12dp inset on both sides, has 12dp rounded corners, and uses
    // the theme's card colour as its container.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = theme.cardColor),
    ) {
        // The caller's ColumnScope content goes straight into the Column, so rows stack top to
        // bottom in the order they are written.
        Column(content = content)
    }
}

/** One settings row: [title], an optional [value] under it, and [trailing] (an arrow unless given). */
@Composable
internal fun SettingsRow(
    title: String,
    theme: AppThemeColors,
    value: String? = null,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    // The cast throws if the provided theme is not an AppTheme. The scheme is handed to the title
    // lambda below.
    val scheme = LocalAppTheme.current as AppTheme
    // clickable comes before padding, so the whole row, including its 14dp top and bottom padding,
    // reacts to taps. The row has no start padding; the 16dp start inset is applied to the value
    // text.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(end = 16.dp, top = 14.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title and the value fill the row's weighted cell.
        val cell = e0.d_2.d(-1436907, { composer: Composer, _: Int ->
            composeWith(composer, 0) {
                Column(Modifier.fillMaxWidth()) {
                    ThemedComposableLambda(scheme, title, 0).invoke(null, currentComposer, 0)
                    // Only a null value hides this line. An empty string, such as the trash size
                    // before it has loaded, still takes a line of empty text.
                    if (value != null) {
                        Text(value, Modifier.padding(start = 16.dp), color = theme.secondaryTextColor, fontSize = 13.sp)
                    }
                }
            }
        }, currentComposer)
        // The cell goes through WeightedRowContent with zero padding and comes before the trailing
        // content in the same Row.
        WeightedRowContent(PaddingValues(0.dp), cell, 0).invoke(currentComposer, 0)
        // A trailing composable, if given, replaces the default arrow entirely. The general
        // section passes its switch this way.
        if (trailing != null) {
            trailing()
        } else {
            // The arrow is decorative: with a null content description, accessibility services do
            // not announce it.
            Icon(
                painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = theme.settingCardArrowColor,
            )
        }
    }
}

/**
 * Draws a 0.5dp hairline in the theme's divider colour, inset 16dp on both sides so it stops short
 * of the card edges.
 */
@Composable
internal fun RowDivider(theme: AppThemeColors) {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = theme.dividerColor)
}

/** The general section (AppScreens.SettingsSection). */
@Composable
private fun GeneralSection(
    navController: NavHostController,
    theme: AppThemeColors,
    context: Context,
    prefs: AppPreferences,
    trashSize: String,
    languageName: MutableState<String>,
    openLanguage: ClickAction,
    darkTheme: MutableState<Boolean>,
) {
    SettingsCard(theme) {
        // The trash row shows trashSize as its value, which SettingsScreen fills only after
        // reading the recycle bin. Its click is NavigationClickAction with index 0.
        SettingsRow(stringResource(R.string.trash), theme, trashSize, onClick = NavigationClickAction(context, navController, 0))
        RowDivider(theme)
        // Reading languageName.value here makes the row recompose when the name changes. The click
        // only delegates to openLanguage.
        SettingsRow(stringResource(R.string.language), theme, languageName.value, onClick = { openLanguage.invoke() })
        RowDivider(theme)
        // One handler serves both the row tap and the switch, so both paths log the event, save
        // the preference and update the state, in that order. Example: with dark theme off, a row
        // tap calls toggleTheme(true), which saves true and sets darkTheme to true, and the switch
        // then shows as checked.
        val toggleTheme = { dark: Boolean ->
            AppUtils.logAnalyticsEvent(context, "Settings_Theme_Switch_Clk", null)
            prefs.setDarkThemePref(context, dark)
            darkTheme.value = dark
        }
        // This row has no value line and puts the switch in its trailing slot. A row tap flips the
        // current state, while the switch reports its new state directly.
        SettingsRow(
            stringResource(R.string.surface),
            theme,
            onClick = { toggleTheme(!darkTheme.value) },
            trailing = {
                Switch(
                    checked = darkTheme.value,
                    onCheckedChange = toggleTheme,
                    colors = SwitchDefaults.colors(checkedTrackColor = theme.accentColor),
                )
            },
        )
    }
}

/** The information section (AppScreens.infoSection): usage tips and the legal pages. */
@Composable
private fun InfoSection(context: Context, navController: NavHostController, theme: AppThemeColors) {
    SettingsCard(theme) {
        // Usage tips open through NavigationClickAction with index 1, the same handler the trash
        // row uses with index 0.
        SettingsRow(stringResource(R.string.usage_tips), theme, onClick = NavigationClickAction(context, navController, 1))
        RowDivider(theme)
        // The legal row logs its analytics event before it navigates with NavigationAction index
        // 2.
        SettingsRow(stringResource(R.string.privacy_policy), theme, onClick = {
            AppUtils.logAnalyticsEvent(context, "Settings_Legal_Btn_Clk", null)
            NavigationAction(navController, 2).invoke()
        })
    }
}

/** The activity section (AppScreens.PolicyContent). */
@Composable
private fun ActivitySection(
    theme: AppThemeColors,
    privacyOptions: ActivityCallback,
    actions: ActivityActions,
    rateUs: () -> Unit,
) {
    SettingsCard(theme) {
        // ActivityCallback is itself a () -> Unit, so it serves directly as the click handler, and
        // each tap runs the consent launcher.
        SettingsRow(stringResource(R.string.consent_privacy_title), theme, onClick = privacyOptions)
        RowDivider(theme)
        // These are bound references to the ActivityActions instance passed in; shareApp and
        // moreApps run when the row is tapped.
        SettingsRow(stringResource(R.string.Share), theme, onClick = actions::shareApp)
        RowDivider(theme)
        SettingsRow(stringResource(R.string.rate_us), theme, onClick = rateUs)
        RowDivider(theme)
        SettingsRow(stringResource(R.string.Native_ads_moreapps), theme, onClick = actions::moreApps)
    }
}

/** The remove-ads button of the settings top bar (com.bumptech.glide.c_2.x). */
@Composable
fun RemoveAdsButton(theme: AppTheme, onClick: () -> Unit) {
    // IconButton provides the touch target and runs onClick. The 28dp image inside carries the
    // content description for accessibility.
    IconButton(onClick = onClick) {
        Image(
            painter = painterResource(R.drawable.pro_new),
            contentDescription = stringResource(R.string.plus),
            modifier = Modifier.size(28.dp),
        )
    }
}
