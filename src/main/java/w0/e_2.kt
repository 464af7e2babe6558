/*
 * Adapts ImageVector building to flat calls. invoke creates an ImageVector.Builder from plain
 * floats, a packed colour and a mask of defaults. a adds a finished list of path nodes with a
 * fill, and b builds the vector.
 */
package w0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import material.Lowered

/**
 * Compose's ImageVector.Builder: `e_2(...)` is its constructor in compiled default-mask form (bit 5 of
 * [defaults] takes the default tint color, bit 6 the default tint blend mode), `e_2.a` is the
 * `ImageVector.Builder.path(fill = ...)` builder call on a finished node list.
 */
object e_2 {
    /**
     * Bit 5 (32) of defaults replaces tintColor with Color.Unspecified, and bit 6 (64) replaces
     * tintBlendMode with SrcIn. Example: defaults 96 ignores both raw arguments, while 0 uses
     * both. The width and height floats are wrapped as Dp.
     */
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        defaults: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name,
        Dp(defaultWidth),
        Dp(defaultHeight),
        viewportWidth,
        viewportHeight,
        if (defaults and 0b100000 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 0b1000000 != 0) BlendMode.SrcIn else Lowered.box(BlendMode::class.java, tintBlendMode),
        autoMirror,
    )

    /** ImageVector.Builder.path(fill = fill) { ... } with the path's nodes already built. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}

/** ImageVector.Builder.build(). */
fun ImageVector.Builder.b(): ImageVector = build()
