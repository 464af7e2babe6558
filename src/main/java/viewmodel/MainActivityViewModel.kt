package viewmodel

/** The app's main view model (app.media2.MainViewModel) under the name the video scan and the compiled screens use. */
typealias MainActivityViewModel = app.media2.MainViewModel
