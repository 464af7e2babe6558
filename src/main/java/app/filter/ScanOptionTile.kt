/*
 * Draws one tappable tile of the scan grid: a picture that takes the space above a one-line label,
 * inside a rounded, clipped cell. The caller picks the picture, the label and the text color. The
 * tile itself only checks storage access at the moment of the tap and hands the answer on, leaving
 * the choice between opening the scan and asking for permission to the callback.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.UiHelper
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * One scan option of the home screen (J07-J15): its picture ([iconRes], chosen by the caller from
 * the theme held by [darkTheme]) over its name ([labelRes]) in [tint], in a [width] x [height] dp
 * cell. A tap hands whether storage access is granted to [onClick] (ScanClickAction), which opens
 * the scan or asks for the permission.
 */
@Composable
fun ScanOptionTile(
    context: Context,
    darkTheme: MutableState<Boolean>,
    width: Float,
    height: Float,
    horizontalGap: Float,
    verticalGap: Float,
    iconPadding: Float,
    labelPadding: Float,
    tint: Long,
    iconRes: Int,
    labelRes: Int,
    onClick: (Boolean) -> Unit,
) {
    // Padding comes before size, so the gaps sit outside the cell: width 100 with horizontalGap 8
    // takes 116 dp across. Clip comes before clickable, so the press ripple follows the rounded
    // corners. The permission is read inside the click, so a grant made since the last composition
    // is seen.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalGap.dp, vertical = verticalGap.dp)
            .size(width.dp, height.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick(UiHelper.hasStoragePermission(context)) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the picture whatever height the label leaves.
        Image(
            painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier.weight(1f).padding(iconPadding.dp),
        )
        // A tint of 0 would unpack to a fully transparent color, so it is mapped to Unspecified
        // and the text falls back to the default color. Any other Long is taken as a packed
        // Compose color.
        Text(
            stringResource(labelRes),
            color = if (tint == 0L) Color.Unspecified else Color(tint.toULong()),
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.font_medium)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(bottom = labelPadding.dp),
        )
    }
}
