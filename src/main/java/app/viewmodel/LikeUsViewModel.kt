package app.viewmodel

/**
 * The like-us / rate-us dialog's view model under the name UiHelpers imports: the one class
 * viewmodel.LikeUsViewModel (ComposeViewHelpers uses the same view model).
 */
typealias LikeUsViewModel = viewmodel.LikeUsViewModel
