/*
 * Reads a dimension resource as a Compose text size.
 */
package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * The dimension resource [id] read as a text size of unit [type] (its number of dp becomes that
 * many sp). When [fixedSize], the size is divided by the user's font scale, so the text keeps the
 * resource's size whatever the font-size setting.
 */
@Composable
fun textSizeResource(id: Int, type: TextUnitType, fixedSize: Boolean): TextUnit {
    val value = dimensionResource(id).value
    // With fixedSize, 16 dp at font scale 1.25 gives 12.8, which the scale brings back to 16 on
    // screen; without it the size is 16, drawn at 20.
    return TextUnit(if (fixedSize) value / LocalDensity.current.fontScale else value, type)
}
