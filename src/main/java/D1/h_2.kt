package D1

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** androidx.core.view's WindowInsetsController impl outlines (API 35 and API 30) under R8's name. */
object h_2 {
    /** API 35 path: WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = light. */
    @JvmStatic
    fun i(window: Window, light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** API 30 path: WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = light. */
    @JvmStatic
    fun h(window: Window, light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
