/*
 * Draws one promoted app's card as a composable lambda that a grid cell invokes with its
 * ColumnScope, composer and change bits. The holder supplies the icon, the title and the
 * promotional string resource, and the theme is cast to AppThemeColors for its text, gray and
 * accent colours. The button gets a LaunchAppAction built from [activity], the holder and
 * [showDetails] as its click handler. Its label is drawn by ComposeLambdaContent kind 0 with
 * [context], [labels] and [compact]. Only [compact] changes the layout: it shrinks the padding,
 * icon, fonts and button height.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.AppDataHolder
import app.theme.AppTheme
import app.theme.AppThemeColors
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The card body of one promoted app in the "our apps" grid (AppListItemContent), one grid cell
 * wide: the app's icon over its name and promotional line, and under them a button labelled open
 * or install (ComposeLambdaContent kind 0) that opens the app or its store page (LaunchAppAction);
 * [showDetails] is set when the app could not be opened, which shows the app's details dialog.
 * [compact] picks the smaller sizes.
 */
class AppCardContent(
    private val tool: AppDataHolder,
    private val colors: AppTheme,
    private val compact: Boolean,
    private val activity: Activity,
    private val showDetails: MutableState<Any?>,
    private val context: Context,
    private val labels: Array<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * [scope] is not used; the card lays itself out in its own Column, which fills the cell's
     * width.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The cast assumes the AppTheme passed in is an AppThemeColors; any other implementation
        // throws ClassCastException on first composition.
        val palette = colors as AppThemeColors
        Column(
            modifier = Modifier.fillMaxWidth().padding(if (compact) 8.dp else 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The icon is 44 dp when compact and 52 dp otherwise, clipped to 12 dp rounded
            // corners; the title doubles as its content description.
            Image(
                painter = painterResource(tool.icon),
                contentDescription = tool.title,
                modifier = Modifier.size(if (compact) 44.dp else 52.dp).clip(RoundedCornerShape(12.dp)),
            )
            // At most two lines, with an ellipsis, so a long app name cannot push the button down
            // by more than two lines.
            Text(
                text = tool.title,
                color = palette.textColor,
                fontSize = if (compact) 12.sp else 16.sp,
                fontFamily = FontFamily(Font(R.font.font_semibold)),
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // adTokenText is a string resource id, resolved here; it is drawn in the gray text
            // colour and cut with an ellipsis after three lines.
            Text(
                text = stringResource(tool.adTokenText),
                color = palette.grayText,
                fontSize = if (compact) 11.sp else 13.sp,
                fontFamily = FontFamily(Font(R.font.font_regular)),
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
            // RoundedCornerShape(50) means 50 percent corners, so the button is a pill; the 4 dp
            // horizontal padding leaves the label almost the full card width.
            Button(
                onClick = LaunchAppAction(activity, tool, showDetails),
                modifier = Modifier.fillMaxWidth().height(if (compact) 34.dp else 40.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = palette.accentColor),
                contentPadding = PaddingValues(horizontal = 4.dp),
            ) {
                // The label is drawn by invoking a new ComposeLambdaContent directly, with the
                // current composer and zero change bits, on every composition of the button.
                ComposeLambdaContent(0, context, tool, labels, colors, compact).invoke(this, currentComposer, 0)
            }
        }
    }
}
