/*
 * Forwards two calls to library functions that share no state and can be called in any order. b
 * draws a painter with foundation's Image inside composeWith, and substitutes each parameter's
 * default wherever its bit in the default mask is set. d copies one stream into another.
 */
package m4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import java.io.InputStream
import java.io.OutputStream
import runtime.composeWith

/** R8-merged facade: androidx.compose.foundation.ImageKt.Image (b) and kotlin.io.ByteStreamsKt.copyTo (d). */
object d_2 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) in
     * its compiled shape; bit i of `default` means parameter i takes its default.
     */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int
    ) = composeWith(composer, changed) {
        // Bits 2 to 6 cover modifier through colorFilter; painter and contentDescription have no
        // default here. For default = 0b100100 (36), modifier becomes Modifier and alpha becomes
        // DefaultAlpha, while alignment and contentScale are used as passed. When the bit is
        // clear, modifier, alignment and contentScale must be non-null or !! throws
        // NullPointerException; colorFilter may be null either way.
        Image(
            painter,
            contentDescription,
            if (default and 0b100 != 0) Modifier else modifier!!,
            if (default and 0b1000 != 0) Alignment.Center else alignment!!,
            if (default and 0b10000 != 0) ContentScale.Fit else contentScale!!,
            if (default and 0b100000 != 0) DefaultAlpha else alpha,
            if (default and 0b1000000 != 0) null else colorFilter
        )
    }

    /** InputStream.copyTo(out): copies every byte and returns the count. */
    @JvmStatic
    fun d(input: InputStream, out: OutputStream): Long = input.copyTo(out)
}
