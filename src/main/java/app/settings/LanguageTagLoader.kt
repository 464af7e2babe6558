/*
 * Reads the saved language tag, finds its index in languageTags and takes the name at the same
 * index in languageNames. It then publishes that name into the shared state and logs it. Both
 * arrays must keep the same order for the pairing to hold.
 */
package app.settings

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import G4.CoroutineScope
import W.MutableState
import android.content.Context
import android.util.Log
import app.ui3.AppPreferences
import kotlin.jvm.internal.Ref

class LanguageTagLoader(
    private val settingsHelper: AppPreferences,
    private val context: Context,
    private val selectedLanguageName: Ref.ObjectRef<MutableState<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            val selectedLanguage = settingsHelper.getPreviousSelectLanguage(context)
            val languageTags = context.resources.getStringArray(R.array.languageTags)
            val tLanguageTags = context.resources.getStringArray(R.array.languageNames)
            val position = languageTags.indexOf(selectedLanguage)
            val tLanguageName = tLanguageTags[position]
            val languageName =
                tLanguageName.replace("\n", "-")
            selectedLanguageName.element.value = languageName
            Log.i("TagLanguage", "in settings = $languageName")

            // Saves the name only on the first run; later runs update just the screen state.
            if (!settingsHelper.isOnceUpdateSelectLangName(context)) {
                settingsHelper.setOnceUpdateSelectLangName(context)
                settingsHelper.setSelectedLanguageName(context, languageName)
            }
    }
}
