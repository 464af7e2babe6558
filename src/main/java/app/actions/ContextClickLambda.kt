/*
 * Logs an analytics event for the tapped link, then opens the app's own store listing. It tries a
 * market: URI first, for a store app, and if no activity handles that, the https store page.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui3.AppUtils

/**
 * The terms dialog's links: [kind] 8 the privacy policy, 9 the terms of use. The app keeps no copy
 * of its own, so the app's store listing, which carries both, opens (the store app, or the web page
 * without it).
 */
class ContextClickLambda(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 8 is logged as the terms click.
        AppUtils.logAnalyticsEvent(context, if (kind == 8) "TermsPrivacy_Privacy_Click" else "TermsPrivacy_Terms_Click", null)
        val id = context.packageName
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
