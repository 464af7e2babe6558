package app.prefs

/** The app's preferences (app.ui3.AppPreferences) under the name the exclude dialogs use. */
typealias ExcludeTypePrefs = app.ui3.AppPreferences
