package app.media2

/** The update view model, which holds the in-app review check, under the name the review step casts to. */
typealias ReviewHolder = UpdateViewModel
