/*
 * Passes the language screen's settings origin to ScreenContent case 0 inside a mutable holder.
 */
package ui

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.settings.ui.ScreenContent
import com.briletia.duplicate.similar.files.photo.finder.cleaner.LanguageActivity

/**
 * The language screen: ScreenContent case 0 applies the user's theme around the language picker;
 * [isFromSettings] (opened from settings rather than at first launch) travels in a BooleanRef.
 */
@Composable
fun LanguageContent(isFromSettings: Boolean) {
    val activity = LocalActivity.current as LanguageActivity
    // remember, keyed on isFromSettings, builds a new holder only when the flag changes, so
    // recompositions hand ScreenContent the same object; its c field carries the flag.
    val fromSettings = remember(isFromSettings) { kotlin.jvm.internal.s_2().also { it.c = isFromSettings } }
    ScreenContent(0, activity, fromSettings).invoke(currentComposer, 0)
}
