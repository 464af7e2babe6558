package app.settings.ui

/** The dialog FullScreenDialogsActivity shows: the more-apps list or the terms and privacy text. */
enum class DialogType {
    MORE_APPS,
    TERMS_AND_PRIVACY
}
