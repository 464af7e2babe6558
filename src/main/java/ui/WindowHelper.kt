/*
 * Makes the dialog activity's window and system bars transparent and sets fade animations for its
 * opening and closing. Both methods need API 34 because they call overrideActivityTransition.
 */
package ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Window set-up of the full-screen dialog activity on API 34 and up: see-through window and bars
 * with a fade in, and a fade out when it finishes (below API 34 the activity sets the fade itself).
 */
object WindowHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun applyTransparentBars(activity: Activity) {
        val window = activity.window
        // A transparent window background lets whatever lies behind show through wherever the
        // content draws nothing.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun restoreBars(activity: Activity) {
        // Only the close transition is set here; the bar colours are not changed back.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
