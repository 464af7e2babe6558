/*
 * Two card composables that take their colours as packed Long values and convert them through
 * color before use. Both build their modifiers in the same order: shadow, border and background in
 * one rounded shape, then alpha for the disabled look, then padding. Because alpha comes after the
 * background, a disabled card keeps its frame and fill at full strength while only its contents
 * fade. The theme is cast to AppThemeColors for the gray that tints or shades.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** A packed Color (ULong bits held in a Long), as compiled code passes colours. */
private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * A card with an icon, a small label over a title and a description, drawn on [backgroundColor]
 * inside a [borderWidth] border of [borderColor] with corners of [shadowRadius] and a shadow of
 * [elevation] in [shadowColor] (the compiled L2.H_2.c, restarted by AppThemeContent). A disabled
 * card is drawn faded, its icon in the scheme's gray.
 */
@Composable
fun ThemedInfoCard(
    borderWidth: Float,
    iconResId: Int,
    labelResId: Int,
    backgroundColor: Long,
    elevation: Float,
    borderColor: Long,
    shadowRadius: Float,
    shadowColor: Long,
    subtitleColor: Long,
    title: String,
    subtitle: String,
    titleColor: Long,
    descriptionColor: Long,
    enabled: Boolean,
    appTheme: AppTheme,
) {
    // The cast throws if the theme is not an AppThemeColors; here it only supplies the disabled
    // icon's tint.
    val palette = appTheme as AppThemeColors
    // One shape is shared by the shadow, border and background, so all three follow the same
    // corners.
    val shape = RoundedCornerShape(shadowRadius.dp)
    // Shadow and border sit outside the background, and the final 16 dp padding sits inside it,
    // between the frame and the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation.dp, shape, ambientColor = color(shadowColor), spotColor = color(shadowColor))
            .border(borderWidth.dp, color(borderColor), shape)
            .background(color(backgroundColor), shape)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // A disabled card tints the icon gray on top of the alpha fade; an enabled one draws it in
        // its own colours.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            colorFilter = if (enabled) null else ColorFilter.tint(palette.grayText),
        )
        // weight(1f) gives the text column all the width left after the 40 dp icon and the 14 dp
        // gap, so long texts wrap instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(labelResId),
                color = color(subtitleColor),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.font_regular)),
            )
            Text(
                text = title,
                color = color(titleColor),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.font_semibold)),
            )
            Text(
                text = subtitle,
                color = color(descriptionColor),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.font_regular)),
            )
        }
    }
}

/**
 * The progress card shown while files are processed: [processingTxt] over a big figure (the value
 * [progress] holds, followed by [bigTextSuffix]) and a smaller line [smallText], on a rounded card
 * of [backgroundColor] with a [borderColor] outline and a shadow of [elevation] (the compiled
 * L2.H_2.b, restarted by ProcessingTextContent). A disabled card is drawn faded.
 */
@Composable
fun ProcessingTextCard(
    padding: Float,
    backgroundColor: Long,
    cornerRadius: Float,
    borderColor: Long,
    textColor: Long,
    elevation: Float,
    shadowRadius: Float,
    bigTextSuffix: String,
    bigTextColor: Long,
    smallTextColor: Long,
    smallText: String,
    smallTextSize: TextUnit,
    bigTextSize: TextUnit,
    enabled: Boolean,
    progress: MutableState<Any?>,
    appTheme: AppTheme,
    processingTxt: String,
) {
    // Unlike ThemedInfoCard, the shadow here uses the scheme's gray rather than a parameter, and
    // the border is always 1 dp.
    val palette = appTheme as AppThemeColors
    val shape = RoundedCornerShape(cornerRadius.dp)
    // [padding] comes before the shadow, so it is an outer margin; [shadowRadius] comes last and
    // is the inner padding around the texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding.dp)
            .shadow(elevation.dp, shape, ambientColor = palette.grayText, spotColor = palette.grayText)
            .border(1.dp, color(borderColor), shape)
            .background(color(backgroundColor), shape)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(shadowRadius.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = processingTxt,
            color = color(textColor),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            textAlign = TextAlign.Center,
        )
        // A null progress shows as nothing: progress 42 with suffix "%" reads 42%, while null
        // reads only the suffix. Any other value appears as its toString text.
        Text(
            text = "${progress.value ?: ""}$bigTextSuffix",
            color = color(bigTextColor),
            fontSize = bigTextSize,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            textAlign = TextAlign.Center,
        )
        // Unlike the two texts above, this size comes from the caller, as does the big figure's.
        Text(
            text = smallText,
            color = color(smallTextColor),
            fontSize = smallTextSize,
            fontFamily = FontFamily(Font(R.font.font_regular)),
            textAlign = TextAlign.Center,
        )
    }
}
