/*
 * Runs a language-code lookup guarded by a one-time flag in prefs, then two repository reloads,
 * then clears the shared isSyncing state. invoke builds a fresh instance through create and calls
 * invokeSuspend directly.
 */
package app.settings

import android.content.Context
import android.util.Log
import repository.SettingsRepository
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * 언어 코드가 아직 확인되지 않았으면 저장된 언어 이름에 맞는 코드를 저장하고,
 * 설정 저장소를 다시 불러온 뒤 동기화 상태를 해제합니다.
 */
class LanguageSyncCoroutine(
    private val prefs: AppPreferences,
    private val context: Context,
    private val repository: SettingsRepository,
    callback: l4.c_2<Any?>,
): n4.i_2(2, callback), v4.e_2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: l4.c_2<Any?>): l4.c_2<Any?> {
        return LanguageSyncCoroutine(prefs, context, repository, completion)
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val coroutine = create(o1, o2 as l4.c_2<Any?>) as LanguageSyncCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(data: Any?): Any? {
        if (!prefs.isLanguageChecked(context)) {
            // The flag is set before the lookup, so a lookup that throws is not retried on later
            // runs.
            prefs.markLanguageChecked(context)

            val lang = prefs.getLanguageName(context)
            val names = context.resources.getStringArray(R.array.languages)

            val codes = context.resources.getStringArray(R.array.language_code)

            // 언어 이름과 같은 위치에 있는 언어 코드를 가져옵니다.
            val locale = codes[names.indexOf(lang)]
            // For example, a stored code of pt\nBR becomes pt-BR.
            val nice = locale.replace("\n", "-")
            Log.i("TagLanguage", "in settings = $nice")

            prefs.setLanguageCode(context, nice)
        }

        // isSyncing is cleared only after both loads return.
        repository.loadData(context)
        repository.loadState(context)

        SettingsRepository.isSyncing.value = false
        return Unit
    }
}
