/*
 * A Runnable the banner row posts to start a banner request outside composition. It re-checks the
 * activity and the row's states when it runs.
 */
package widgets

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State

/**
 * Posted by the banner row: asks [manager] for a banner unless the row already shows one or the
 * last request failed. [kind] 0 is the banner row; [adView], [adFailed] and [context] are the
 * row's collected states and context.
 */
class BannerLoadTask(
    private val adView: State<Any?>,
    private val adFailed: State<Any?>,
    private val context: Context,
    private val manager: BannerAdManager,
    private val activity: Activity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        check(kind == 0) { "unknown banner task $kind" }
        // The activity may have closed between posting and running; in that case no load starts.
        if (activity.isFinishing || activity.isDestroyed) return
        // adFailed is compared with true, so a null value counts as not failed.
        if (adView.value == null && adFailed.value != true) {
            manager.load(activity)
        }
    }
}
