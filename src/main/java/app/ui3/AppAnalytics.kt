/*
 * Forwards analytics events and their optional parameter bundle unchanged to
 * AppUtils.logAnalyticsEvent.
 */
package app.ui3

import android.content.Context
import android.os.Bundle

/** The app's analytics events (AppUtils.logAnalyticsEvent) under the name the settings and bin actions use. */
object AppAnalytics {
    /**
     * Lets Java callers call the method on the class directly.
     */
    @JvmStatic
    fun logAnalyticsEvent(context: Context, eventName: String, params: Bundle?) = AppUtils.logAnalyticsEvent(context, eventName, params)
}
