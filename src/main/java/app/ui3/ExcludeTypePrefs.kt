package app.ui3

/** The app's preferences (AppPreferences) under the name the exclude-type screens and the photo scan use. */
typealias ExcludeTypePrefs = AppPreferences
