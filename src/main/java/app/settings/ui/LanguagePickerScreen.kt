/*
 * Builds the full language picker screen as a row of three parts: a start inset strip, the content
 * column and an end inset strip. The strip widths come from padding resolved against
 * layoutDirection, so in right-to-left layouts the two strips swap sides. The Scaffold in the
 * middle connects the top bar to scrollBehavior and passes its inner padding, plus every picker
 * argument unchanged, to LanguageListContent.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppPalette
import app.ui3.AppPreferences

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagePickerScreen(
    padding: PaddingValues,
    layoutDirection: LayoutDirection,
    colors: AppPalette,
    scrollBehavior: TopAppBarScrollBehavior,
    isEnabled: Boolean,
    showLanguageDialog: Activity?,
    isSource: Boolean,
    available: LazyGridState,
    isExpanded: MutableState<Boolean>,
    context: Context,
    allLanguages: Array<String>,
    showLanguageDialog2: MutableState<String>,
    currentLanguage: Array<String>,
    selectedLanguage: String,
    displayLanguage: AppPreferences
) {
    // The children go in order: start strip, weighted content, end strip. The content takes
    // whatever width the two strips leave. The start strip uses the background color and the end
    // strip the surface color.
    Row(modifier = Modifier.fillMaxSize()) {
        // Fills the start inset with the screen background
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(padding.calculateStartPadding(layoutDirection))
                .background(colors.background, RectangleShape)
        )
        // weight(1f) gives this column all the width left over after the two strips, and
        // fillMaxHeight makes it as tall as the row.
        Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
            // The Box takes the column's whole height through its own weight, which gives the
            // Scaffold a fixed area to fill.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // nestedScroll passes scrolling from inside the content to scrollBehavior. The top
                // bar receives the same behavior, so it can react as the list moves.
                Scaffold(
                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        LanguagePickerTopBar(colors, scrollBehavior, isEnabled, showLanguageDialog)
                    },
                    containerColor = colors.background
                ) { innerPadding ->
                    LanguageListContent(
                        innerPadding = innerPadding,
                        isSource = isSource,
                        available = available,
                        isExpanded = isExpanded,
                        isEnabled = isEnabled,
                        showLanguageDialog = showLanguageDialog,
                        context = context,
                        allLanguages = allLanguages,
                        showLanguageDialog2 = showLanguageDialog2,
                        colors = colors,
                        currentLanguage = currentLanguage,
                        selectedLanguage = selectedLanguage,
                        displayLanguage = displayLanguage
                    )
                }
            }
        }
        // Fills the end inset
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(padding.calculateEndPadding(layoutDirection))
                .background(colors.surface, RectangleShape)
        )
    }
}
