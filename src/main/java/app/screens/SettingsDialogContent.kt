/*
 * Chooses one of three dismiss controls for a dialog by caseIndex. 0 gives a centered, filled pill
 * button in the theme color, 1 gives a flat text button, and any other value gives
 * DialogCloseButton. Each control receives onDismiss as its click action.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui3.DialogCloseButton
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class SettingsDialogContent(
    private val caseIndex: Int,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // As the only weighted child, the button takes all of the row's remaining
                    // width despite the 0.6 factor. The 70 dp horizontal padding then narrows it
                    // from both sides. RoundedCornerShape(100) rounds each corner by 100 percent,
                    // which gives ends shaped as half circles.
                    Button(
                        onClick = { onDismiss() },
                        modifier = Modifier
                            .weight(0.6f)
                            .padding(horizontal = 70.dp, vertical = 10.dp)
                            .height(43.dp),
                        shape = RoundedCornerShape(100),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_color)),
                        content = PrimaryButtonLabel.content,
                    )
                }
            }
            1 -> {
                // A defaultElevation of 0 dp keeps the text button flat at rest.
                TextButton(
                    onClick = onDismiss,
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                    content = SecondaryButtonLabel.content,
                )
            }
            else -> {
                DialogCloseButton(onDismiss)
            }
        }
    }
}
