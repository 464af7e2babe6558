/*
 * Holds every argument of the options dialog so that calling it composes
 * AppComposeUtils.ShowOptionsDialog again with the same values, passing on the composer it
 * receives.
 */
package app.filter

import app.media2.MainViewModel
import app.prefs.ExcludeTypePrefs
import app.utils.AppComposeUtils
import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

// Restarts the options dialog composable with the same arguments.
class ExcludeDialogContent(
    private val mode: Int,
    private val excludeListArray: Array<String>,
    private val scope: CoroutineScope,
    private val sh: ExcludeTypePrefs,
    private val context: Context,
    private val mainActivityViewModel: MainViewModel,
    private val onDismiss: () -> Unit,
    private val titleText: String,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used; the stored changedFlags gets bit 0 set with or 1 and
        // goes through updateChangedFlags before it is passed on.
        AppComposeUtils.ShowOptionsDialog(
            mode,
            excludeListArray,
            scope,
            sh,
            context,
            mainActivityViewModel,
            onDismiss,
            titleText,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
