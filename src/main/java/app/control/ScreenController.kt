package app.control

/**
 * What the language dialog reports its close to (app.settings.ui.FlowAction): its cancel button
 * (ClickAction kind 1) and its OK button (SettingsClickAction kind 0) call it with the outcome.
 */
typealias ScreenController = app.settings.ui.FlowAction
