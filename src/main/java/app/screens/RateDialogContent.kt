/*
 * Draws the rate-our-app prompt in Compose: a close icon, a title and two 140 dp tiles for unhappy
 * and happy. The close icon and the unhappy tile hand off to RateDialogAction with codes 1 and 2.
 * The happy tile runs ClickActions branch 0, which logs the click and starts happyClickRoutine.
 * Variant 0 draws the content bare; any other variant wraps that same content in a rounded Surface
 * by calling itself once with variant 0.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppPreferences
import app.media2.UpdateViewModel
import app.ui3.AppTheme
import app.utils.AppComposeUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun RateDialogContent(
    context: Context,
    prefs: AppPreferences,
    model: UpdateViewModel,
    activity: Activity,
    variant: Int
) {
    // Only variant 0 draws the layout. The else branch recurses with 0, so the recursion stops
    // after one level.
    if (variant == 0) {
        // Theme colors are read once here and shared by the close tint, the title and both labels.
        val colors = AppTheme.colors
        Box(Modifier.fillMaxWidth().padding(10.dp)) {
            Column {
                // Arrangement.End pins the close icon to the right edge of the full-width row.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A new RateDialogAction with code 1 is built and invoked on every tap of the
                    // 25 dp close icon.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "close icon",
                        modifier = Modifier
                            .clickable { RateDialogAction(context, prefs, model, 1).invoke() }
                            .width(25.dp)
                            .height(25.dp),
                        tint = colors.closeIconColor
                    )
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 1.dp, top = 10.dp, end = 1.dp),
                    color = colors.titleColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.app_font))),
                    text = stringResource(id = R.string.how_would_you_rate_our_app)
                )
                // SpaceEvenly leaves equal gaps before, between and after the two 140 dp tiles.
                Row(
                    Modifier.fillMaxWidth().padding(top = 15.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole 140 dp unhappy tile is the tap target, and a tap invokes
                    // RateDialogAction with code 2.
                    Column(
                        modifier = Modifier
                            .width(140.dp)
                            .height(140.dp)
                            .clickable { RateDialogAction(context, prefs, model, 2).invoke() },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // fillMaxSize(0.5f) sizes the image to half the tile's constraints, for
                        // example 70 dp by 70 dp inside the 140 dp column. This leaves room for
                        // the label below it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_unhappy_btn),
                            contentDescription = "unhappy",
                            modifier = Modifier.fillMaxSize(0.5f)
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            color = colors.textColor,
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.app_font))),
                            text = stringResource(id = R.string.unhappy)
                        )
                    }
                    // Arguments go in as primary = prefs, secondary = model, extra = activity,
                    // matching the casts in ClickActions branch 0.
                    Column(
                        modifier = Modifier
                            .width(140.dp)
                            .height(140.dp)
                            .clickable { ClickActions(context, prefs, model, activity, 0).invoke() },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_happy_btn),
                            contentDescription = "happy",
                            modifier = Modifier.fillMaxSize(0.5f)
                        )
                        // The happy label uses happyTextColor, while the unhappy label uses
                        // textColor.
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                            color = colors.happyTextColor,
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.app_font))),
                            text = stringResource(id = R.string.happy)
                        )
                    }
                }
            }
        }
    } else {
        // Rounded card around the dialog content, inset on large screens
        Surface(
            modifier = Modifier.padding(if (AppComposeUtils.isLargeScreen()) 85.dp else 0.dp),
            shape = RoundedCornerShape(12.dp),
            color = AppTheme.colors.background
        ) {
            // The content is drawn with variant 0 inside the card; passing any other value here
            // would recurse without end.
            RateDialogContent(context, prefs, model, activity, 0)
        }
    }
}
