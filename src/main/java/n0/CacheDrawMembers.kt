package n0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope

/** CacheDrawScope.onDrawBehind(block) under R8's name. */
fun CacheDrawScope.b(block: (DrawScope) -> Unit): DrawResult = onDrawBehind(block)
