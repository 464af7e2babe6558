package model

/** The settings screen's colour scheme (app.settings.SettingsModel) under the name the settings body imports. */
typealias SettingsModel = app.settings.SettingsModel
