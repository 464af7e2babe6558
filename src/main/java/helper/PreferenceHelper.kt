package helper

/** The app's preferences (app.ui3.AppPreferences) under the name the video scan uses. */
typealias PreferenceHelper = app.ui3.AppPreferences
