/*
 * Lays out the accuracy picker: a slider bound to the caller's int state, followed by a row of two
 * equal-width buttons, a filled one with a gradient border and an outlined one in the theme color.
 * The slider shows state.intValue and writes back through a remembered IntStateUpdater, so the
 * caller's MutableIntState is the one value both sides share. Both buttons report clicks to the
 * same DialogActions, told apart only by the codes passed to DialogButtonAction.
 */
package app.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.DialogActions
import app.state.IntStateUpdater
import app.ui.AccuracySlider
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun AccuracySliderContent(
    shape: Shape,
    values: List<Int>,
    state: MutableIntState,
    enabled: Boolean,
    onChange: DialogActions,
) {
    Column {
        Spacer(modifier = Modifier.height(40.dp))
        // The slider box may grow from 100dp to 400dp and is clipped to the caller's shape, so
        // anything the slider draws past that outline is cut off.
        Column(modifier = Modifier.heightIn(100.dp, 400.dp).clip(shape)) {
            AccuracySlider(
                stringResource(R.string.accuracy),
                values,
                state.intValue,
                70.dp,
                remember { IntStateUpdater(state, 4) },
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // enabled only changes spacing, and the two modifiers mirror each other: enabled gives
            // 100dp outer margins and 20 + 20 = 40dp between the buttons, otherwise 30dp outer and
            // 10 + 10 = 20dp between. It is not passed to either button.
            val filledModifier = Modifier
                .weight(1f)
                .padding(
                    start = if (enabled) 100.dp else 30.dp,
                    top = 20.dp,
                    end = if (enabled) 20.dp else 10.dp,
                    bottom = dimensionResource(R.dimen.spacing_small),
                )
            val gradient = Brush.horizontalGradient(listOf(colorResource(R.color.theme_gradient_start), colorResource(R.color.theme_gradient_end)))
            // Keyed on onChange, so a new action object is built only when the caller passes a
            // different DialogActions; code 1 marks the filled button.
            val onFilledClick = remember(onChange) { DialogButtonAction(onChange, 1) }
            Button(
                onClick = onFilledClick,
                modifier = filledModifier,
                border = BorderStroke(2.dp, gradient),
                contentPadding = PaddingValues(vertical = 12.dp),
                content = ButtonSlots.filledContent,
            )
            val outlinedPadding = PaddingValues(vertical = 12.dp)
            val outlinedModifier = Modifier
                .weight(1f)
                .padding(
                    start = if (enabled) 20.dp else 10.dp,
                    top = 20.dp,
                    end = if (enabled) 100.dp else 30.dp,
                    bottom = dimensionResource(R.dimen.spacing_small),
                )
            val outlinedColors = ButtonDefaults.outlinedButtonColors(containerColor = colorResource(R.color.theme_color))
            // Same keying as the filled button's action, with code 2 marking the outlined button.
            val onOutlinedClick = remember(onChange) { DialogButtonAction(onChange, 2) }
            OutlinedButton(
                onClick = onOutlinedClick,
                modifier = outlinedModifier,
                colors = outlinedColors,
                contentPadding = outlinedPadding,
                content = ButtonSlots.outlinedContent,
            )
        }
    }
}
