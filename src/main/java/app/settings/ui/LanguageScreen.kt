/*
 * The language screen reads the saved language once and keeps the user's pending pick in a state
 * that starts equal to it. It passes both, with the language codes and names, the grid state and
 * the ads flag, to LanguagePickerScreen, which does the layout. A launched effect runs
 * LanguageLoadCoroutine once on entry with the grid state, the codes and the pending state. The
 * top bar, footer and apply-button label are separate pieces for that layout: the bar closes the
 * activity and the footer shows the ad section.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ads.NativeAdSection
import app.theme.AppPalette
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import app.utils.AppComposeUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.uncheckedCast

/**
 * The language screen (LanguageActivity): the languages in a grid with the current one marked,
 * an apply button that saves a new choice and restarts into it, and the ad footer while ads are
 * on. [isFromSettings] tells that it was opened from the settings rather than at first launch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageScreen(isFromSettings: Boolean) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val colors = LocalAppTheme.current
    val prefs = AppPreferences
    val codes = stringArrayResource(R.array.language_code)
    val names = stringArrayResource(R.array.languages)
    // Remembered without keys, so the saved language is read once per entry into composition and
    // not on recomposition.
    val current = remember { prefs.getSelectLanguage(context) }
    // The pending pick starts equal to the saved language.
    val pending = remember { mutableStateOf(current) }
    val gridState = rememberLazyGridState()
    val isTablet = AppComposeUtils.isTabletLayout()
    val expanded = remember { mutableStateOf(false) }
    // Overwritten on every recomposition, so the flag follows the tablet check each time this
    // screen recomposes.
    expanded.value = isTablet
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Keyed on Unit, so it runs once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) { LanguageLoadCoroutine(gridState, codes, uncheckedCast(pending)).invoke(this) }
    // The ads flag handed on is the negation of isRemoveAdsAll, so it is off once all ads are
    // removed.
    LanguagePickerScreen(
        padding = WindowInsets.safeDrawing.asPaddingValues(),
        layoutDirection = LocalLayoutDirection.current,
        colors = colors,
        scrollBehavior = scrollBehavior,
        isEnabled = !prefs.isRemoveAdsAll(context),
        showLanguageDialog = activity,
        isSource = isTablet,
        available = gridState,
        isExpanded = expanded,
        context = context,
        allLanguages = codes,
        showLanguageDialog2 = pending,
        currentLanguage = names,
        selectedLanguage = current,
        displayLanguage = prefs,
    )
}

/**
 * The language screen's top bar: its title and, with an [activity] to close, the back button
 * (leaving without a change). [adsOn] is the screen's ads state, which the bar does not change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagePickerTopBar(colors: AppPalette, scrollBehavior: TopAppBarScrollBehavior, adsOn: Boolean, activity: Activity?) {
    TopAppBar(
        title = { Text(stringResource(R.string.language), color = colors.textColor) },
        navigationIcon = {
            if (activity != null) {
                // Only finishes the activity; nothing is saved here.
                IconButton(onClick = { activity.finish() }) {
                    Icon(painterResource(R.drawable.nine), contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.topBarColor, scrolledContainerColor = colors.topBarColor),
        scrollBehavior = scrollBehavior,
    )
}

/** The language screen's footer: the native ad card (or the house ad in its place). */
@Composable
fun LanguageScreenFooter(context: Context, activity: Activity) {
    NativeAdSection.AdSection(context, activity)
}

/** The label of the language screen's apply button. */
@Composable
fun LanguageApplyButtonLabel(colors: AppPalette) {
    // White at 18 sp whatever the palette, since colors is not read.
    Text(stringResource(R.string.ok), color = Color.White, fontSize = 18.sp)
}
