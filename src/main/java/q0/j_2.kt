@file:JvmName("LowerJ_2Kt")

package q0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import material.Lowered

/** Compose's BlendModeColorFilter(color, blendMode) from a packed color and a raw BlendMode (5 = SrcIn). */
fun j_2(color: Long, blendMode: Int): BlendModeColorFilter =
    BlendModeColorFilter(Color(color.toULong()), Lowered.box(BlendMode::class.java, blendMode))
