/*
 * Sets the icon appearance of the window's status and navigation bars from the dark-theme flag
 * each time it runs.
 */
package app.theme

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat

/**
 * The theme's side effect on the window: light system-bar icons in the dark theme and dark icons
 * in the light one, so the bars stay readable over the app's background.
 */
class ThemeSideEffect(
    private val view: View,
    private val dynamicColor: Boolean,
    private val darkTheme: Boolean,
    private val highContrast: Boolean?,
) : () -> Unit {
    override fun invoke() {
        var context = view.context
        // Unwraps ContextWrapper layers until an Activity appears. A view hosted outside any
        // Activity reaches a context that is not a wrapper, and the method then returns without
        // touching the bars.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (context as? Activity)?.window ?: return
        val controller = WindowCompat.getInsetsController(window, view)
        // A light appearance means dark icons, so a dark theme sets false for both bars.
        controller.isAppearanceLightStatusBars = !darkTheme
        controller.isAppearanceLightNavigationBars = !darkTheme
    }
}
