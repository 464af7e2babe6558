/*
 * Draws the body of the storage-permission card as a Compose function object. composeWith enters
 * the given composer, and a centred column then shows the title, the message and an OK button
 * whose tap passes true to onRequest. The compact flag shrinks the padding and both text sizes.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The storage-permission card's body (StoragePermissionSection): [title], [message], and an OK
 * button that asks for the permission ([onRequest] true); [compact] picks the smaller text.
 */
class PermissionCardContent(
    private val theme: AppTheme,
    private val compact: Boolean,
    private val title: String,
    private val message: String,
    private val context: Context,
    private val onRequest: Function1<Any?, Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // This cast throws ClassCastException if the theme is not an AppThemeColors, and every
        // colour below is read from it.
        val colors = theme as AppThemeColors
        // Padding is 16 dp when compact and 24 dp otherwise. The 12 dp gap between title, message
        // and button does not change.
        Column(
            modifier = Modifier.fillMaxWidth().padding(if (compact) 16.dp else 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title uses the semibold font at 18 sp when compact and 22 sp otherwise.
            Text(title, color = colors.textColor, fontSize = if (compact) 18.sp else 22.sp, fontFamily = FontFamily(Font(R.font.font_semibold)), textAlign = TextAlign.Center)
            // The message uses the theme's grey at 14 sp or 16 sp, in the default font.
            Text(message, color = colors.grayText, fontSize = if (compact) 14.sp else 16.sp, textAlign = TextAlign.Center)
            // The button always passes true; this card has no control that declines.
            Button(
                onClick = { onRequest(true) },
                colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor),
            ) { Text(stringResource(R.string.ok), color = Color.White) }
        }
    }
}
