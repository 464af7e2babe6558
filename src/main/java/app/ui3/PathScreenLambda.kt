/*
 * Draws a row for a path through OptionalTextRow, passing its position, image request builder,
 * selection state, padding, corner radius and whether text is shown.
 */
package app.ui3

import com.bumptech.glide.RequestBuilder
import v4.Function2
import W.Composer
import W.ComposerUtils
import h4.Unit

class PathScreenLambda(
    private val path: String,
    private val position: Int,
    private val requestBuilder: RequestBuilder<*>,
    private val selected: Boolean,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val cornerRadius: Float,
    private val showText: Boolean,
    private val realIndex: Int
) : Function2<Composer, Int, h4.Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ): Unit {
        // A realIndex of 10 yields 11, and an odd value passes through unchanged.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(realIndex or 1)
        // Three Float parameters sit side by side, so their order must match OptionalTextRow's.
        OptionalTextRow(
            path,
            position,
            requestBuilder,
            selected,
            horizontalPadding,
            verticalPadding,
            cornerRadius,
            showText,
            composer,
            updateChangedFlags,
        )
        return Unit
                    }
}
