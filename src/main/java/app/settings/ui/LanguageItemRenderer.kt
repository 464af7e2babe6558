/*
 * Renders one tappable card in the language grid. The entry at index in displayLanguage is the
 * card's key. Tapping writes that key into the shared action state, and whichever card's key
 * equals the state's value gets a gradient border. The visible text comes from currentLanguage at
 * the same index.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun LanguageItemRenderer(
    displayLanguage: Array<out Any?>,
    index: Int,
    action: MutableState<String>,
    colors: AppPalette,
    currentLanguage: Array<String>,
    isSelected: Boolean
) {
    // The cast throws if this entry is not a String.
    val languageCode = displayLanguage[index] as String
    val modifier = Modifier
        .padding(8.dp)
        .clickable { action.value = languageCode }
    // The currently chosen language gets a gradient outline
    val border = if (action.value == languageCode) {
        BorderStroke(
            2.dp,
            Brush.horizontalGradient(listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end)))
        )
    } else {
        null
    }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surface, contentColor = colors.primary),
        border = border
    ) {
        // The same index is used for the key array and the text array. Key and text stay paired
        // only while both arrays have the same order and at least this many entries.
        LanguageCardContent(currentLanguage, index, isSelected, colors)
    }
}
