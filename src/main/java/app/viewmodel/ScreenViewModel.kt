package app.viewmodel

/** The app's preferences (app.ui3.AppPreferences), where the language dialog stores the chosen language. */
typealias ScreenViewModel = app.ui3.AppPreferences
