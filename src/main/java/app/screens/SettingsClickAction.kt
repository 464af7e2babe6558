/*
 * Bundles the handlers for several click targets into one no-argument function object, whose six
 * untyped slots are cast according to caseIndex. Case 0 saves and applies a chosen language. Case
 * 1 raises a dialog flag and starts processRecycleBinItems in a coroutine. Any other index logs a
 * back click and starts exitRecycleBin. The caller must fill the slots with the types that the
 * chosen case casts to, or invoke throws a ClassCastException.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.media.MediaUtils
import app.ui3.AppAnalytics
import app.ui3.AppPreferences
import app.media2.RecycleBinViewModel as RecycleBinActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsClickAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val caseIndex: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex) {
            // Language dialog confirmed: store the chosen language and apply it
            0 -> {
                val context = first as Context
                val languageMap = second as Map<String, Int>
                val selectedLanguage = third as String?
                val preferences = fourth as AppPreferences
                val languageCodes = fifth as Array<String>
                val onResult = sixth as (Boolean) -> Unit
                AppAnalytics.logAnalyticsEvent(context, "SelectLanguage_Dialog_OK_Click", null)
                // selectedLanguage must be non-null. It is lowercased before the lookup, and an
                // unknown name falls back to index 0. For example, with a map holding "english" to
                // 3, "English" yields index 3 and languageCodes[3].
                val selectedIndex = languageMap[selectedLanguage!!.lowercase()] ?: 0
                // The same code is stored as both the previous and the current language, then the
                // position is stored. Only after that is the locale applied and onResult(true)
                // reported.
                preferences.setPreviousSelectLanguage(context = context, language_code = languageCodes[selectedIndex])
                preferences.setSelectLanguage(context = context, language_code = languageCodes[selectedIndex])
                preferences.setLanguagePosition(context = context, position = selectedIndex)
                MediaUtils.setAppLocale(context = context, languageCode = languageCodes[selectedIndex])
                onResult(true)
            }
            1 -> {
                val coroutineScope = first as CoroutineScope
                val showDialog = second as MutableState<Boolean>
                val viewModel = third as RecycleBinActivityViewModel
                val navController = fourth as NavHostController
                // fifth is passed on without a cast.
                val onFinish = fifth
                val circularProgressDialog = sixth as MutableState<Boolean>
                // The flag is set before launch is called, so it is already true when
                // processRecycleBinItems first runs.
                showDialog.value = true
                coroutineScope.launch {
                    processRecycleBinItems(onFinish, circularProgressDialog, showDialog, viewModel, navController)
                }
            }
            // Back button on the trash screen
            else -> {
                val context = first as Context
                val coroutineScope = second as CoroutineScope
                val viewModel = third as RecycleBinActivityViewModel
                val navController = fourth as NavHostController
                val onFinish = fifth
                val circularProgressDialog = sixth as MutableState<Boolean>
                AppAnalytics.logAnalyticsEvent(context, "TrashScreen_Back_Btn_Clk", null)
                coroutineScope.launch {
                    exitRecycleBin(viewModel, navController, onFinish, circularProgressDialog)
                }
            }
        }
    }
}
