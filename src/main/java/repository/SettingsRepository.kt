package repository

/**
 * The app's view model under the name the settings body and the language sync use it by (its
 * isSyncing / footerVisibleFlow state and its loadData / loadState reloads).
 */
typealias SettingsRepository = app.media2.MainViewModel
