package grid

/** The result lists' scroll state (app.details.FileDetailsViewModel, a LazyListState). */
typealias FileDetailsViewModel = app.details.FileDetailsViewModel
