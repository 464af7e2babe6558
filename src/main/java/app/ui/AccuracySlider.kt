/*
 * Shows a titled slider that snaps to a fixed set of integer values and reports the nearest one on
 * every drag, with the current value shown as text beside the title.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme

/**
 * The similar-photo accuracy setting (J08): [title], then a slider over the allowed [values]
 * (snapping to each) at [value], [height] tall, with the chosen value shown; moving it hands the
 * new value to [onChange].
 */
@Composable
fun AccuracySlider(title: String, values: List<Int>, value: Int, height: Dp, onChange: (Int) -> Unit) {
    val colors = LocalAppTheme.current
    val sorted = values.sorted()
    val min = sorted.firstOrNull() ?: 0
    // An empty list gives min and max of 0, and maxOf below widens that to 0..1. A single value 50
    // likewise becomes 50..51, so the range is never empty.
    val max = sorted.lastOrNull() ?: 0
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, color = colors.textColor, fontSize = 16.sp, modifier = Modifier.weight(1f))
            Text(value.toString(), color = colors.accentColor, fontSize = 16.sp)
        }
        Slider(
            value = value.coerceIn(min, max).toFloat(),
            onValueChange = { raw -> onChange(sorted.minByOrNull { kotlin.math.abs(it - raw) } ?: raw.toInt()) },
            valueRange = min.toFloat()..maxOf(max, min + 1).toFloat(),
            steps = (sorted.size - 2).coerceAtLeast(0),
            colors = SliderDefaults.colors(thumbColor = colors.accentColor, activeTrackColor = colors.accentColor),
            modifier = Modifier.fillMaxWidth().height(height),
        )
    }
}
