/*
 * Wraps ConsentCardContent in a rounded Card centred in a full-width column. The Card gets the
 * card colours and elevation, and every other value passes straight through. Several parameters
 * are renamed on the way: elevation becomes the image width, and spacing and padding become the
 * button's width and height. onAccept becomes onDismiss, selectedState becomes visibleState, and
 * onClose becomes the button's selectedState.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.events.ConsentListener
import app.theme.ThemeColors

/**
 * Holds no state of its own; every MutableState and State is owned by the caller and only
 * forwarded.
 */
@Composable
fun ConsentDialogContent(
  cardColors: CardColors,
  cardElevation: CardElevation,
  background: Color,
  contentColor: Color,
  elevation: Float,
  uiText: ThemeColors,
  spacing: Float,
  padding: Float,
  interactionSource: MutableInteractionSource,
  context: Context,
  onAccept: MutableState<Boolean>,
  consentListener: ConsentListener,
  selectedState: MutableState<Boolean>,
  elevationState: State<Float>,
  onClose: MutableState<Boolean>,
  message: String
) {
  // With a single child, SpaceEvenly leaves equal space above and below the card when the column
  // is taller than it.
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.f,
    horizontalAlignment = Alignment.E
  ) {
      // Dialog card holding the consent content
      Card(
        modifier = Modifier
          .widthIn(max = 650.dp)
          .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp)
          .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = cardColors,
        elevation = cardElevation
      ) {
        // Runs in the Card's ColumnScope, which the ColumnScope receiver of ConsentCardContent
        // requires. The card is at most 650dp wide including its 10dp side padding, so a 400dp
        // screen gives 380dp of card.
        ConsentCardContent(
          startColor = background,
          endColor = contentColor,
          imageWidth = elevation,
          consentInfo = uiText,
          maxWidth = spacing,
          maxHeight = padding,
          interactionSource = interactionSource,
          context = context,
          onDismiss = onAccept,
          consentListener = consentListener,
          visibleState = selectedState,
          elevationState = elevationState,
          selectedState = onClose,
          message = message
        )
      }
  }
}

// Layout constants under the short names this dialog uses.
private val Alignment.Companion.E: Alignment.Horizontal get() = Alignment.CenterHorizontally
/**
 * This name matches the private E in ConsentCardContent.kt without clashing, because both are
 * file-private.
 */
private val Arrangement.f: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceEvenly
