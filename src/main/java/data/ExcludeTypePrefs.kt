package data

/** The app's preferences (app.ui3.AppPreferences) under the name the similar-photo scan uses. */
typealias ExcludeTypePrefs = app.ui3.AppPreferences
