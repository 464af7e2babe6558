/*
 * Draws the text of one language card. The string at index in displayLanguage is centered in a
 * full-width box and drawn in the palette's primary color with the regular app font. When
 * isSelected is true the text is drawn larger.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun LanguageCardContent(
    displayLanguage: Array<String>,
    index: Int,
    isSelected: Boolean,
    colors: AppPalette
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val text = displayLanguage[index]
        // Font size and line height change together so the spacing stays in proportion: 22sp on
        // 35sp when selected, and 18sp on 30sp otherwise.
        val fontSize = if (isSelected) 22.sp else 18.sp
        val lineHeight = if (isSelected) 35.sp else 30.sp
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            color = colors.primary,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(R.font.font_regular)),
            textAlign = TextAlign.Center,
            lineHeight = lineHeight
        )
    }
}
