/*
 * Draws the body of the consent card inside a caller's Column: a full-width box with a two-colour
 * gradient behind a centred column holding an image, then a row with the privacy title and a
 * consent button. The button's label comes from message, its scale from elevationState and its
 * fill colour from selectedState, so changes to those states redraw the card. Clicks go to a
 * RemoveAdsClickAction built from the context, the dismiss and visibility states and the listener.
 * The private extension properties at the end give short local names to standard layout and colour
 * constants.
 */
package app.settings

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.ConsentListener
import app.theme.AppThemeColors as ThemeColors
import app.ui3.DetailsComposables
import com.bumptech.glide.c_2

/**
 * Declared on ColumnScope, so it can only be called from a Column-style content lambda, such as
 * the Card content in ConsentDialogContent.
 */
@Composable
fun ColumnScope.ConsentCardContent(
  startColor: Color,
  endColor: Color,
  imageWidth : Float,
  consentInfo: ThemeColors,
  maxWidth : Float,
  maxHeight : Float,
  interactionSource : MutableInteractionSource,
  context: Context,
  onDismiss: MutableState<Boolean>,
  consentListener: ConsentListener,
  visibleState: MutableState<Boolean>,
  elevationState: State<Float>,
  selectedState: MutableState<Boolean>,
  message: String
) {
  // Gradient section with the icon, the title and the consent button
  val gradientBg = h3.b_2.r(listOf(startColor, endColor))
  // The gradient fills the full width, and the box anchors its content top-start through the c
  // alias.
  Box(modifier = Modifier.fillMaxWidth().background(gradientBg), contentAlignment = Alignment.c) {
    // Children are spaced with SpaceAround and centred horizontally through the h and E aliases.
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.h,
      horizontalAlignment = Alignment.E
    ) {
      // The width is imageWidth in dp, with 8dp above and below; Fit scales the drawable into that
      // box without cropping.
      Image(
        painter = c_2.a0(R.drawable.ic_privacy_shield),
        contentDescription = null,
        modifier = Modifier.width(imageWidth.dp).padding(vertical = 8.dp),
        contentScale = ContentScale.b
      )
      // SpaceBetween puts the title and the button at opposite ends whenever the row has spare
      // width, and both are centred vertically.
      Row(
        modifier = M2.t_2.A(Modifier.padding(vertical = 8.dp)),
        horizontalArrangement = Arrangement.g,
        verticalAlignment = Alignment.H
      ) {
        Text(
          text = stringResource(R.string.consent_privacy_title),
          color = consentInfo.textColor,
          fontSize = 16.sp,
          fontFamily = DetailsComposables.appFontFamily,
          textAlign = TextAlign.Center
        )
        // Reading the state here makes the button recompose whenever the value changes. The same
        // factor scales both axes, so 1.2 draws the button 1.2 times larger about its centre while
        // its laid-out size stays maxWidth by maxHeight dp.
        val size = elevationState.value
        // The last argument, 1, is passed unchanged to RemoveAdsClickAction; the container is
        // white while selectedState is true and blue otherwise.
        Button(
          onClick = RemoveAdsClickAction(context, onDismiss, consentListener, visibleState, 1),
          modifier = Modifier
            .size(width = maxWidth.dp, height = maxHeight.dp)
            .scale(size, size),
          shape = RoundedCornerShape(5.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = if (selectedState.value) Color.f else Color.i
          ),
          interactionSource = interactionSource
        ) {
          // The label is the caller's message, drawn in the same theme text colour as the title.
          Text(text = message, color = consentInfo.textColor)
        }
      }
    }
  }
}

// Layout and colour constants under the short names this card uses.
private val Alignment.Companion.c: Alignment get() = Alignment.TopStart
private val Alignment.Companion.E: Alignment.Horizontal get() = Alignment.CenterHorizontally
private val Alignment.Companion.H: Alignment.Vertical get() = Alignment.CenterVertically
private val Arrangement.h: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceAround
private val Arrangement.g: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
/**
 * f and i are the two button container colours, chosen by selectedState above.
 */
private val Color.Companion.f: Color get() = Color.White
private val Color.Companion.i: Color get() = Color.Blue
private val ContentScale.Companion.b: ContentScale get() = ContentScale.Fit
