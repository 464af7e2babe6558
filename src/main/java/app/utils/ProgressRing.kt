package app.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.screens.ArcBackdropDrawer
import app.theme.AppThemeColors

/**
 * A circular progress ring [size] dp wide ([ArcBackdropDrawer]): a full track circle, an arc for
 * [current] of [total] (clockwise from the top), and in its middle [progressText] with, when
 * [showLabel] is set and a label is given, [labelText] below it. A colour of 0 takes the scheme's
 * colour (track: scanCircleBgColor, arc: accentColor, texts: textColor).
 */
@Composable
fun ProgressRing(
    size: Float,
    current: Int,
    total: Int,
    trackColor: Color,
    trackWidth: Float,
    progressColor: Color,
    progressWidth: Float,
    valueSize: TextUnit,
    valueColor: Color,
    progressText: String,
    labelText: String?,
    labelSize: TextUnit,
    labelColor: Color,
    showLabel: Boolean,
    colors: AppThemeColors,
) {
    fun Color.orScheme(scheme: Color) = if (this == Color(0)) scheme else this
    val track = trackColor.orScheme(colors.scanCircleBgColor)
    val arc = progressColor.orScheme(colors.accentColor)
    val fraction = if (total <= 0) 0f else (current.toFloat() / total).coerceIn(0f, 1f)
    Box(modifier = Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        // ArcBackdropDrawer rings the middle half of its area, so that area is twice the ring.
        Box(Modifier.requiredSize((size * 2).dp).drawWithCache {
            ArcBackdropDrawer(
                trackWidth.dp.toPx(), track.value.toLong(), arc.value.toLong(), arc.value.toLong(),
                progressWidth.dp.toPx(), 360f * fraction, 1,
            ).invoke(this) as DrawResult
        })
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = progressText,
                fontSize = valueSize,
                color = valueColor.orScheme(colors.textColor),
                textAlign = TextAlign.Center,
            )
            if (showLabel && labelText != null) {
                Text(
                    text = labelText,
                    fontSize = labelSize,
                    color = labelColor.orScheme(colors.textColor),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
