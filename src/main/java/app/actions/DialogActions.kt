package app.actions

/** The result of a two-button dialog: true saves the choice, false closes without saving. */
typealias DialogActions = (Boolean) -> Unit
