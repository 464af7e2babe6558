package app.events

/** The app's view model, under the name the privacy card passes it by (RemoveAdsClickAction takes it). */
typealias ConsentListener = app.media2.MainViewModel
