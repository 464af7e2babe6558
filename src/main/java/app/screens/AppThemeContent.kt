/*
 * Holds a fixed set of styling values, two strings, an enabled flag and a theme object, and when
 * invoked with a composer passes them all, in order, to L2.H_2.c.
 */
package app.screens

class AppThemeContent(
    val borderWidth: Float,
    val iconResId: Int,
    val labelResId: Int,
    val backgroundColor: Long,
    val elevation: Float,
    val borderColor: Long,
    val shadowRadius: Float,
    val shadowColor: Long,
    val subtitleColor: Long,
    val title: String,
    val subtitle: String,
    val titleColor: Long,
    val descriptionColor: Long,
    val enabled: Boolean,
    val appTheme: U3.b_2,
    changedFlags: Int
) : (W.k_2, Int) -> Unit {
    override fun invoke(composer: W.k_2, dirty: Int) {
        // The last argument is built from a fixed constant, not from dirty, so every call passes
        // the same value.
        L2.H_2.c(
            borderWidth, iconResId, labelResId, backgroundColor, elevation,
            borderColor, shadowRadius, shadowColor, subtitleColor, title,
            subtitle, titleColor, descriptionColor, enabled, appTheme, composer, W.b_2.s(1597441)
        )
    }
}
