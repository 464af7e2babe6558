/*
 * Forwards an event name and its optional parameter bundle unchanged to AppUtils.logAnalyticsEvent
 * through a static entry point.
 */
package app.util

import android.content.Context
import android.os.Bundle
import app.ui3.AppUtils

/** The app's analytics events (AppUtils.logAnalyticsEvent) under the name the home and store actions use. */
object CommonUtils {
    @JvmStatic
    fun logAnalyticsEvent(context: Context, eventName: String, params: Bundle?) = AppUtils.logAnalyticsEvent(context, eventName, params)
}
