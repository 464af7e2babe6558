/*
 * Selects one of three dialogs; the constants' order fixes their ordinal values.
 */
package app.settings.ui

/**
 * The dialog FullScreenDialogsActivity shows: the more-apps list, the terms and privacy text, or the
 * storage and notification permission dialog.
 */
enum class DialogType {
    MORE_APPS,
    TERMS_AND_PRIVACY,
    PERMISSION
}
