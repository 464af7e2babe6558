package app.viewmodels

/** The app's main view model (app.media2.MainViewModel) under the name the recycle-bin callbacks use. */
typealias MainActivityViewModel = app.media2.MainViewModel
