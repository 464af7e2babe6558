package app.screens

/** The rate dialog's close (kind 1) and "not really" (kind 2) buttons: the rate-us button handler (RateUsButtonAction). */
typealias RateDialogAction = RateUsButtonAction
