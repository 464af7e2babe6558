package app.compose.material

import S.O1_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Surface called from compiled code with its masks; see S.O1_2. */
fun SurfaceContainer(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = O1_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
