/*
 * Draws a full-width info banner: an accent-coloured info icon beside the recycle-bin description,
 * on a rounded container background, with all colours taken from the given theme.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The note above the recycle bin's files: deleted files stay there for 30 days and can be restored until then. */
@Composable
fun RecycleBinNotice(theme: AppThemeColors) {
    // background comes before padding, so the container colour also fills the 12 dp inset, and the
    // 10 dp rounded corners sit on the outer edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.container, RoundedCornerShape(10.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Icon(Icons.Filled.Info, contentDescription = null, tint = theme.accentColor, modifier = Modifier.size(22.dp))
        // The text uses the bundled regular font at a fixed 14 sp, whatever the theme's type
        // settings, and only its colour follows the theme.
        Text(
            text = stringResource(R.string.trash_info_description),
            color = theme.textColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.font_regular)),
        )
    }
}
