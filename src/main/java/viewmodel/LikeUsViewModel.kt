package viewmodel

/**
 * The view model of the like-us dialog and the in-app update check (app.media2.UpdateViewModel)
 * under the name the navigation host imports: showDialogFlow is the dialog's visibility.
 */
typealias LikeUsViewModel = app.media2.UpdateViewModel
