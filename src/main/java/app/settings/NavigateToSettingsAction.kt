/*
 * Calls c_2.Z with navController, "HomeScreen", "SettingScreen" and true, then posts
 * MainViewModel.fileActionHelper's delayed action for activity. Every kind value runs these same
 * two steps, in this order.
 */
package app.settings

import android.app.Activity
import com.bumptech.glide.c_2
import d2.z_2
import app.media2.MainViewModel

class NavigateToSettingsAction(
    private val navController: z_2,
    private val activity: Activity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                c_2.Z(navController, "HomeScreen", "SettingScreen", true)
                MainViewModel.fileActionHelper.postDelayedAction(activity)
            }
            else -> {
                c_2.Z(navController, "HomeScreen", "SettingScreen", true)
                MainViewModel.fileActionHelper.postDelayedAction(activity)
            }
        }
    }
}
