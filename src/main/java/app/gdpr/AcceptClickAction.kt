package app.gdpr

/**
 * The welcome (GDPR) screen's accept click: ActivityContextAction, whose every kind runs
 * UiHelpers.handleAction (= onAcceptClicked) with the captured preferences, context and activity.
 */
typealias AcceptClickAction = app.settings.ui.ActivityContextAction
