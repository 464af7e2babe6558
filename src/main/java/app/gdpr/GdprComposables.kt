package app.gdpr

import app.settings.ui.ButtonTextLambda

/** The welcome (GDPR) screen's button contents. */
object GdprComposables {
    /** The accept button's label in the wide (landscape) layout: larger on tablets. */
    @JvmField
    val acceptButtonLabel = ButtonTextLambda.ADAPTIVE_SIZE

    /** The accept button's label in the compact (portrait) layout. */
    @JvmField
    val acceptButtonLabelCompact = ButtonTextLambda.FIXED_SIZE
}
