/*
 * A dialog's ad slot that always shows the same ad section, whatever the dialog's settings state,
 * handing it the context and activity unchanged.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable

/**
 * The native ad shown inside a dialog (NativeAdSection.AdSection). [redirectToSettings] is the
 * dialog's state (whether its button leads to the system settings); the ad does not depend on it.
 */
@Composable
fun NativeAdContent(context: Context, activity: Activity, redirectToSettings: Boolean) {
    NativeAdSection.AdSection(context, activity)
}
