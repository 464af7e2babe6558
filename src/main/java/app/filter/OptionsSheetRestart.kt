package app.filter

/**
 * Restart lambda of UiHelpers.ShowMainOptionsMenu (the folder-scan media type sheet): SheetOpenAction,
 * whose type 0 re-runs that sheet with the captured arguments.
 */
typealias OptionsSheetRestart = SheetOpenAction
