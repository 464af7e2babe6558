/*
 * Runs one click action, chosen by lambdaId: either applying a language choice or applying a sort
 * order. Both public constructors store their arguments in the same eight untyped fields, and
 * invoke casts them back by the positions each constructor used. A field's meaning therefore
 * depends on the id. Id 0 saves the chosen code, sets the locale and closes the activity. The sort
 * ids build a pair and copy it into a state, then into a flow, and then call back.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.media2.SortType
import app.ui3.AppPreferences
import app.util.AdManager
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable

/**
 * Click action shared by the language picker (id 0) and the sort order dialogs (ids 1 and 2).
 */
class SettingsActionLambda private constructor(
    private val lambdaId: Int,
    private val `$displayLanguage2`: Serializable,
    private val `$action`: MutableState<*>,
    private val `$currentLanguage`: Any?,
    private val `$displayLanguage`: Any?,
    private val `$tempLanguage`: Any?,
    private val `$context`: Any?,
    private val `$showLanguageDialog2`: Any?
) : () -> Unit {

    /**
     * The sort constructor maps its arguments as follows: sortTypeOrder goes to
     * `$displayLanguage2`, ascDscCount to `$action`, ascDscSize to `$currentLanguage`,
     * sortTypeOrderCurrent to `$tempLanguage`, onSortChanged to `$context`, and sortTypeOrderFinal
     * to `$showLanguageDialog2`.
     */
    constructor(
        sortTypeOrder: Pair<SortType, Any?>,
        ascDscCount: MutableState<*>,
        ascDscSize: MutableState<*>,
        mainActivityViewModel: MainViewModel,
        sortTypeOrderCurrent: MutableStateFlow<Pair<SortType, Any?>>,
        onSortChanged: (Boolean) -> Unit,
        sortTypeOrderFinal: MutableState<Pair<SortType, Any?>>,
        lambdaId: Int
    ) : this(
        lambdaId,
        sortTypeOrder,
        ascDscCount,
        ascDscSize,
        mainActivityViewModel,
        sortTypeOrderCurrent,
        onSortChanged,
        sortTypeOrderFinal
    )

    /**
     * This constructor always uses id 0. The code list goes to `$currentLanguage`, the name list
     * to `$displayLanguage`, and the preferences to `$tempLanguage`.
     */
    constructor(
        selectedLanguageCode: String,
        selectedLanguage: MutableState<String>,
        languageCodeList: Array<String>,
        sh: AppPreferences,
        context: Context,
        languageNameList: Array<String>,
        activity: Activity?
    ) : this(0, selectedLanguageCode, selectedLanguage, languageCodeList, languageNameList, sh, context, activity)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.lambdaId) {
            0 -> {
                val str = `$displayLanguage2` as String
                val languageCodes = `$currentLanguage` as Array<String>
                val sh = `$tempLanguage` as AppPreferences
                val context = `$context` as Context
                val languageNames = `$displayLanguage` as Array<String>
                val activity = `$showLanguageDialog2` as Activity?
                if (str != `$action`.value) {
                    // indexOf returns -1 when the code is not in the list. The name lookup below
                    // repeats the same search, so the pending code must be present in
                    // languageCodes.
                    val index = languageCodes.indexOf(`$action`.value)
                    val value = `$action`.value as String
                    sh.setPreviousSelectLanguage(context, value)
                    sh.setSelectLanguage(context, value)
                    sh.setSelectedLanguageName(context, languageNames[languageCodes.indexOf(value)].replace("\n", "-"))
                    sh.setLanguagePosition(context, index)
                    MainViewModel.setAppLocale(context, value)
                    AdManager.flag = true
                    // Result code 10 is set only after a change, and before finish, so the caller
                    // receives it.
                    activity?.setResult(10)
                }
                activity?.finish()
            }
            1 -> {
                val pair = `$displayLanguage2` as Pair<SortType, Any?>
                val ascDscSize = `$currentLanguage` as MutableState<*>
                val sortTypeOrderCurrent = `$tempLanguage` as MutableStateFlow<Pair<SortType, Any?>>
                val onSortChanged = `$context` as (Boolean) -> Unit
                val sortTypeOrderFinal = `$showLanguageDialog2` as MutableState<Pair<SortType, Any?>>
                // A COUNT order takes its direction from ascDscCount. Any other type becomes SIZE
                // with ascDscSize's value. For example, (COUNT, x) with ascDscCount holding d
                // gives (COUNT, d).
                val computedOrder = if (pair.first === SortType.COUNT)
                    Pair(SortType.COUNT, `$action`.value)
                else
                    Pair(SortType.SIZE, ascDscSize.value)
                sortTypeOrderFinal.value = computedOrder
                // The state is written first, then the flow receives the same pair, and only after
                // that is onSortChanged called with true.
                val pair2 = sortTypeOrderFinal.value
                sortTypeOrderCurrent.value = pair2
                onSortChanged(true)
            }
            else -> {
                // Any id other than 0 and 1 runs the same steps as id 1.
                val pair3 = `$displayLanguage2` as Pair<SortType, Any?>
                val ascDscSize = `$currentLanguage` as MutableState<*>
                val sortTypeOrderCurrent = `$tempLanguage` as MutableStateFlow<Pair<SortType, Any?>>
                val onSortChanged = `$context` as (Boolean) -> Unit
                val sortTypeOrderFinal = `$showLanguageDialog2` as MutableState<Pair<SortType, Any?>>
                val computedOrder = if (pair3.first === SortType.COUNT)
                    Pair(SortType.COUNT, `$action`.value)
                else
                    Pair(SortType.SIZE, ascDscSize.value)
                sortTypeOrderFinal.value = computedOrder
                val pair4 = sortTypeOrderFinal.value
                sortTypeOrderCurrent.value = pair4
                onSortChanged(true)
            }
        }
    }
}
