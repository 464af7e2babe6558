/*
 * Reads the Unspecified foreground style's INSTANCE by reflection once, on first access. A failed
 * lookup throws during object initialisation.
 */
package c1

/** Compose's TextForegroundStyle.Unspecified (a library-internal type, hence untyped). */
object n_2 {
    @JvmField val a: Any = Class.forName("androidx.compose.ui.text.style.TextForegroundStyle\$Unspecified").getField("INSTANCE").get(null)
}
