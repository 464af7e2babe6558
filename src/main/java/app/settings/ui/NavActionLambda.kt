package app.settings.ui

/**
 * The home screen's navigate-by-screen-id callback (DispatchingLambda case 0: a scan route, the
 * settings, the trash or the folder selection) under the name ComposableRouteLambda uses.
 */
typealias NavActionLambda = DispatchingLambda

/** The same navigate-by-screen-id callback under the name SwitchedLambda casts the home bar's navigator to. */
typealias SettingsCallbacks = DispatchingLambda
