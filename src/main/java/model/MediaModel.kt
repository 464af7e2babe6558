package model

/** The app's main view model (app.media2.MainViewModel), which holds the result lists. */
typealias MediaModel = app.media2.MainViewModel
