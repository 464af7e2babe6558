/*
 * Finds the selected language's position in languages and passes it, with listState, to
 * listState.d; indexOf gives -1 when the value is absent.
 */
package app.settings.ui

import H.d

/** Scrolls the list to the currently selected language. */
class LanguageLoadCoroutine(
    private val listState: H.E_2,
    private val languages: Array<String>,
    private val selectedLanguage: W.W_2
) : suspend (G4.B_2) -> Unit {

    override suspend fun invoke(scope: G4.B_2) {
        val index = languages.indexOf(selectedLanguage.value)
        listState.d(z.U_2.Default, H.B_2(listState, index, null))
    }
}
