/*
 * Composable lambda that shows the ad dialog through AdDialogComposables when Name is 0 and
 * through ClickActions for any other value, passing fixed change flags to either one.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

class AdDialogAction(
    private val context: Context,
    private val activity: Activity,
    private val state: MainViewModel,
    changed: Int,
    private val Name: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, k: Int) {
        when (Name) {
            0 -> AdDialogComposables.showAdDialog(context, activity, state, composer, updateChangedFlags(73))
            else -> ClickActions.showAdDialog(context, activity, state, composer, updateChangedFlags(73))
        }
    }

}
