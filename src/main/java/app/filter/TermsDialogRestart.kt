package app.filter

/**
 * Restart lambda of UiHelpers.ShowTermsDialog: SheetDismissAction, whose type 0 re-runs that dialog
 * with the captured arguments.
 */
typealias TermsDialogRestart = SheetDismissAction
