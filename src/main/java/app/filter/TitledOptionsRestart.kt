package app.filter

/**
 * Restart lambda of UiHelpers.ShowMultiChoiceList: TitledOptionsSheet, whose type 0 re-runs that list
 * with the captured arguments.
 */
typealias TitledOptionsRestart = TitledOptionsSheet
