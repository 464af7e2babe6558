/*
 * Runs small composables through composeWith, on a composer the caller passes in.
 */
package ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ads.NativeAdSection
import runtime.composeWith

/** Small composables the language settings screen calls with its composer. */
object SharedComposables {
    /** A Spacer taking [modifier]'s size. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        // The spacer always passes 0 as its changed value, whatever the caller had.
        composeWith(composer, 0) { Spacer(modifier) }
    }

    /** The footer under the language list: the native ad card (or the house ad in its place). */
    @JvmStatic
    fun activityFooter(context: Context, activity: Activity, composer: Composer, changed: Int) {
        // The footer passes the caller's changed value on, and hands context and activity to the
        // ad section as they came.
        composeWith(composer, changed) { NativeAdSection.AdSection(context, activity) }
    }
}
