/*
 * Acts as a dismiss callback that logs an analytics event chosen by kind and then calls onDismiss.
 * Kind 0 also clears MainFinalActivity.inForeground, and every other kind logs the same
 * permission-skip event.
 */
package app.screens

import android.content.Context
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity

class DismissAction(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                AppUtils.logAnalyticsEvent(context, "ForceUpdate_Close_Click", null)
                // Cleared before onDismiss, so the flag is already false when the dismiss handler
                // runs.
                MainFinalActivity.inForeground = false
                onDismiss.invoke()
            }
            1 -> {
                AppUtils.logAnalyticsEvent(context,
                    "TiramisuPermission_Skip_Btn_Clk", null)
                onDismiss.invoke()
            }
            else -> {
                AppUtils.logAnalyticsEvent(context,
                    "TiramisuPermission_Skip_Btn_Clk", null)
                onDismiss.invoke()
            }
        }
    }
}
