/*
 * Shows the native ad section at the top of a result body, when the context is an activity.
 */
package app.components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.ads.NativeAdSection
import app.theme.AppTheme

/** The card at the top of a result body: the native ad section (nothing without an activity). */
@Composable
fun HeaderContent(theme: AppTheme) {
    val context = LocalContext.current
    // When the context is not an activity, the header composes nothing, since the ad section needs
    // an activity.
    val activity = context as? Activity ?: return
    NativeAdSection.show(context, activity, currentComposer, 0)
}
