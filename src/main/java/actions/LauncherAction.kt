package actions

/**
 * The click handler app.screens.ClickAction under the name the settings body builds it by:
 * `LauncherAction(launcher, context, 9)` opens the language screen from the settings.
 */
typealias LauncherAction = app.screens.ClickAction
