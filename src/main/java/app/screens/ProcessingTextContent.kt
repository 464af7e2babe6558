/*
 * Stores the styling, text and theme values for a processing display, and when invoked forwards
 * them with the composer to L2.H_2.b.
 */
package app.screens

class ProcessingTextContent(
    val padding: Float,
    val backgroundColor: Long,
    val cornerRadius: Float,
    val borderColor: Long,
    val textColor: Long,
    val elevation: Float,
    val shadowRadius: Float,
    val bigTextSuffix: String,
    val bigTextColor: Long,
    val smallTextColor: Long,
    val smallText: String,
    val smallTextSize: Long,
    val bigTextSize: Long,
    val enabled: Boolean,
    val textStyle: W.W_2,
    val appTheme: U3.b_2,
    val processingTxt: String,
    val primaryResId: Int,
    val secondaryResId: Int
) : Function2<W.k_2, Int, Unit> {
    override fun invoke(composer: W.k_2, dirty: Int) {
        // primaryResId is ORed with 1 before it goes to W.b_2.s, so its lowest bit is always set.
        // For example, 4 becomes 5, and 5 stays 5. secondaryResId is passed unchanged.
        L2.H_2.b(
            padding, backgroundColor, cornerRadius, borderColor, textColor, elevation,
            shadowRadius, bigTextSuffix, bigTextColor, smallTextColor, smallText,
            smallTextSize, bigTextSize, enabled, textStyle, appTheme, processingTxt,
            composer, W.b_2.s(primaryResId or 1), W.b_2.s(secondaryResId)
        )
    }
}
