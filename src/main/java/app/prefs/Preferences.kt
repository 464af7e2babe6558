package app.prefs

/** The app's preferences (app.ui3.AppPreferences) under the name the settings actions use. */
typealias Preferences = app.ui3.AppPreferences
