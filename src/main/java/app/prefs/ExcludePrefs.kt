package app.prefs

/** The app's preferences (app.ui3.AppPreferences) under the name the exclude-type save job uses. */
typealias ExcludePrefs = app.ui3.AppPreferences
