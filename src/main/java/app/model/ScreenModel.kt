package app.model

/** A plain text screen's content (app.screens.Screens.Content): [title] over [message]. */
data class ScreenModel(val title: String, val message: String)
