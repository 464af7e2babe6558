/*
 * Lays out the language picker body: a grid of language cards above an apply button, with an
 * optional footer below. All cards share the showLanguageDialog2 state, so a tap only records a
 * pending code. Nothing is stored until the button runs SettingsActionLambda, which compares that
 * pending code with selectedLanguage. The grid's scroll state belongs to the caller.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun LanguageListContent(
    innerPadding: PaddingValues,
    isSource: Boolean,
    available: LazyGridState,
    isExpanded: MutableState<Boolean>,
    isEnabled: Boolean,
    showLanguageDialog: Activity?,
    context: Context,
    allLanguages: Array<String>,
    showLanguageDialog2: MutableState<String>,
    colors: AppPalette,
    currentLanguage: Array<String>,
    selectedLanguage: String,
    displayLanguage: AppPreferences
) {
    val modifier = Modifier
        .fillMaxSize()
        .padding(innerPadding)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isSource sets the column count to three or two. It is also passed to every card as its
        // isSelected flag, so the three-column layout enlarges every label.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (isSource) 3 else 2),
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = available,
            contentPadding = PaddingValues(6.dp)
        ) {
            // allLanguages gives the item count and each card's key, while currentLanguage gives
            // the text. For that reason currentLanguage needs at least as many entries as
            // allLanguages.
            itemsIndexed(allLanguages) { index, _ ->
                LanguageItemRenderer(allLanguages, index, showLanguageDialog2, colors, currentLanguage, isSource)
            }
        }
        // An expanded state takes priority at 0.3. Otherwise the button is 0.5 wide with three
        // columns and 0.8 with two. For example, isExpanded false with isSource true gives half
        // the width.
        val buttonWidth = if (isExpanded.value) 0.3f else if (isSource) 0.5f else 0.8f
        val buttonModifier = Modifier
            .fillMaxWidth(buttonWidth)
            .padding(vertical = 15.dp)
            .background(
                brush = Brush.horizontalGradient(listOf(colorResource(R.color.theme_color), colorResource(R.color.theme_color))),
                shape = RoundedCornerShape(100)
            )
        // The arguments follow the language constructor: allLanguages becomes the code list,
        // currentLanguage the name list, and displayLanguage the preferences store.
        Button(
            onClick = SettingsActionLambda(
                selectedLanguage,
                showLanguageDialog2,
                allLanguages,
                displayLanguage,
                context,
                currentLanguage,
                showLanguageDialog
            ),
            modifier = buttonModifier,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues()
        ) {
            LanguageApplyButtonLabel(colors)
        }
        // The footer needs an Activity, so it appears only when the screen is enabled and an
        // Activity was passed in.
        if (isEnabled && showLanguageDialog != null) {
            LanguageScreenFooter(context, showLanguageDialog)
        }
    }
}
