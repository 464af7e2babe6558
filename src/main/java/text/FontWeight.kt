/*
 * Names the SemiBold weight the code's buttons use as a static field.
 */
package text

/** Compose's FontWeight values the code names: buttonWeight = FontWeight.SemiBold. */
object FontWeight {
    @JvmField val buttonWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}
