/*
 * Wraps an ImageVector.Builder so that a vector is made in three steps. First construct it with
 * its name, size, viewport, tint and mirroring settings. Then add each filled path through
 * addPath, in drawing order. Finally call build to get the vector.
 */
package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's ImageVector.Builder constructed in its compiled default-mask form (see w0.e_2); `addPath` is
 * the `path(fill = ...)` builder call on a finished node list and `build()` the finished vector.
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder: ImageVector.Builder = w0.e_2(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        // This sits in the companion as a static function so Java callers can reach the wrapped
        // builder, which is private. Each call appends one path, so later calls draw over earlier
        // ones.
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush?) {
            w0.e_2.a(builder.builder, nodes, fill)
        }
    }
}
