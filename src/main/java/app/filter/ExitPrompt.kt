/*
 * Draws a full-screen modal prompt over the home screen and hides it by clearing the shared
 * overlayVisibleState flag. The backdrop and Cancel only clear the flag; Close clears it and then
 * finishes the activity.
 */
package app.filter

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.NativeAdSection
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The home screen's exit prompt (J37), drawn over the home content while
 * MainViewModel.overlayVisibleState holds: a card with the native ad section, "Cancel" (closes the
 * prompt) and "Close" (finishes [activity]). A tap outside the card closes it too.
 */
@Composable
fun ExitPrompt(context: Context, activity: Activity) {
    val colors = LocalAppTheme.current
    // The flag is reached through MainViewModel itself rather than through an instance, so every
    // caller reads and writes the same state.
    val dismiss = { MainViewModel.overlayVisibleState.value = false }
    // The backdrop catches taps outside the card, shows no ripple and closes the prompt.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { dismiss() },
        contentAlignment = Alignment.Center,
    ) {
        // The card's empty click handler consumes taps on the card, so they never reach the
        // backdrop and close the prompt. Padding before the background leaves a margin around the
        // card; padding after it spaces the content inside.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(colors.background, RoundedCornerShape(16.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The ad section is composed inside the card, using the current composer.
            NativeAdSection.show(context, activity, currentComposer, 0)
            Text(stringResource(R.string.app_name), color = colors.textColor, fontSize = 16.sp, modifier = Modifier.padding(top = 8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel), color = colors.accentColor) }
                // The flag is cleared before the activity finishes.
                TextButton(onClick = { dismiss(); activity.finish() }) { Text(stringResource(R.string.close), color = colors.accentColor) }
            }
        }
    }
}
