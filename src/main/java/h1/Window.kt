package h1

import androidx.compose.ui.window.DialogProperties

/**
 * Compose UI's DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth):
 * the given back-press flag, no dismissal on an outside click, and usePlatformDefaultWidth left at
 * its default (true) when bit 2 of [defaults] is set.
 */
fun i_2(dismissOnBackPress: Boolean, defaults: Int): DialogProperties =
    DialogProperties(dismissOnBackPress, false, defaults and 4 != 0)
