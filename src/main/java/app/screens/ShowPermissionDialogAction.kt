/*
 * Acts as a composable content function that forwards the stored dialog state, theme, context,
 * activity and two flag words to showAdDialogContent, along with the composer it is given.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.dialogs.showAdDialogContent
import app.theme.AppTheme

class ShowPermissionDialogAction(
    val setShowDialog: (Boolean) -> Unit,
    val isStorageGranted: Boolean,
    val shouldShowRationale: Boolean,
    val localTheme: AppTheme,
    val context: Context,
    val activity: Activity,
    val isRedirectSetting: Boolean,
    val `$changed`: Int,
    val `$changed1`: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Only the first flags word gets bit 1 set and passes through updateChangedFlags. The
        // second is handed on as stored.
        val `$changed` = updateChangedFlags(this.`$changed` or 1)
        showAdDialogContent(
            setShowDialog,
            isStorageGranted,
            shouldShowRationale,
            localTheme,
            context,
            activity,
            isRedirectSetting,
            composer,
            `$changed`,
            `$changed1`
        )
    }
}
