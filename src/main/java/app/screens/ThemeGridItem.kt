/*
 * A composable tile for the promoted-apps grid. It resolves the tool from a code in items and
 * keeps a saveable flag for the details dialog. It draws a card sized by window width and fills it
 * with AppCardContent. The card content gets the same flag, so it can open the dialog drawn above
 * it.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.PromoRegistry
import app.theme.AppThemeColors
import app.ui.UiHelpers

/**
 * One tile of the publisher's-apps grid (AppComposeUtils.ThemePickerSheet): the promoted app whose
 * code is [items] at [index] (the default promo when the code is unknown), as a card with its icon,
 * name and open/install button (AppCardContent; [labels] holds the open label). When the app could
 * not be opened its details dialog is shown (UiHelpers.ShowDismissableAppDataDialog), whose Install opens
 * its store page. The card is
 * inset less on compact-width windows ([windowSizeClass]); [compact] picks the smaller text.
 */
@Composable
fun ThemeGridItem(
    items: List<Any?>,
    windowSizeClass: Any?,
    theme: AppTheme,
    compact: Boolean,
    activity: Activity,
    context: Context,
    labels: Array<String>,
    index: Int,
) {
    // items[index] is looked up as a promo code; an unknown code falls back to defaultTool, while
    // an index outside items throws IndexOutOfBoundsException.
    val tool = PromoRegistry.toolsByCode[items[index]] ?: PromoRegistry.defaultTool
    // rememberSaveable keeps an open details dialog open across recreation, such as a rotation.
    val showDetails = rememberSaveable { mutableStateOf<Any?>(false) }
    // The state is typed Any?, so it is compared with == true rather than used as a Boolean.
    if (showDetails.value == true) {
        UiHelpers.ShowDismissableAppDataDialog(tool, { install: Boolean ->
            showDetails.value = false
            // Install opens the promoted app's store page; Not Now only closes the details.
            if (install) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tool.packageName)))
        }, currentComposer, 0)
    }
    // A windowSizeClass that is null or not a WindowSizeClass gives null here. That is not
    // Compact, so the wider 20dp inset applies.
    val widthClass = (windowSizeClass as? WindowSizeClass)?.widthSizeClass
    // The container colour is the theme's backgroundColor, raised with a 5dp elevation.
    Card(
        modifier = Modifier
            .padding(horizontal = if (widthClass == WindowWidthSizeClass.Compact) 10.dp else 20.dp)
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = (theme as AppThemeColors).backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        // AppCardContent gets showDetails, which is how the card opens the details dialog above.
        AppCardContent(tool, theme, compact, activity, showDetails, context, labels).invoke(this, currentComposer, 0)
    }
}
