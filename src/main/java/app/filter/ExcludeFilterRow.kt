/*
 * Draws one tappable settings row, whose filter icon follows an untyped on/off state.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme

/**
 * One row of the home screen's settings list (J17): the filter's name ([labelRes]), the filter
 * icon while the filter is on ([active] holds true or a non-zero count) and an arrow; a tap runs
 * [onClick] (which opens the filter's sheet, or says a file service is busy).
 */
@Composable
fun ExcludeFilterRow(labelRes: Int, active: MutableState<*>, onClick: (() -> Unit)?) {
    val colors = LocalAppTheme.current
    // The state may hold a Boolean or a count. True or 3 shows the icon, false or 0 hides it, and
    // null or any other type counts as off.
    val on = when (val value = active.value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> false
    }
    // The modifier order matters. The outer padding leaves a gap around the row, clip rounds both
    // the background and the ripple, and the inner padding lies inside the tappable area. With a
    // null onClick the row is still drawn but ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.rowColor)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take all the free width, which pushes the icons to the end of
        // the row.
        Text(stringResource(labelRes), color = colors.textColor, fontSize = 15.sp, modifier = Modifier.weight(1f))
        if (on) {
            Icon(Icons.Filled.FilterAlt, contentDescription = null, tint = colors.accentColor, modifier = Modifier.size(20.dp))
        }
        // The arrow is drawn whether the filter is on or off.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.iconColor)
    }
}
