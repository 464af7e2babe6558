package app.screens

import android.content.Context
import app.ui3.AppPreferences

/** The app's appearance settings. */
object AppSettings {
    /** Whether the user chose the dark theme (the DarkThemePref preference). */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = AppPreferences.isDarkThemePref(context)
}
