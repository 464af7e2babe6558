package app.settings

/** The settings' privacy-options click (ActivityCallback) under the name AppScreens.PolicyContent's restart lambda holds it by. */
typealias SettingsViewModel = ActivityCallback
