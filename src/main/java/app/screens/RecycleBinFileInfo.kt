/*
 * A composable that stacks a recycle-bin file's name, formatted size and restore path in a padded,
 * full-width column. Every colour comes from the passed theme once it is cast to AppThemeColors.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** A recycle-bin file's details: its name, its size and where it will be restored to. */
@Composable
fun RecycleBinFileInfo(context: Context, file: RecycleBinFile, theme: AppTheme) {
    // The cast throws ClassCastException when the theme passed in is not an AppThemeColors, before
    // anything is drawn.
    val colors = theme as AppThemeColors
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(
            text = file.fileName,
            color = colors.textColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // MediaUtils.formatSize turns the byte count into text through the context; the line uses
        // the same gray as the path below it.
        Text(MediaUtils.formatSize(context, file.fileSize), color = colors.grayText, fontSize = 13.sp)
        // The restore path may be long, so it gets up to two lines before the ellipsis, where the
        // name above gets only one.
        Text(
            text = file.fileActualPath,
            color = colors.grayText,
            fontSize = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
