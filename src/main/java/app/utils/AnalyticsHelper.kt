package app.utils

import android.content.Context
import android.os.Bundle
import app.ui3.AppUtils

/** Logs the app's analytics events (Firebase Analytics). */
object AnalyticsHelper {
    /** Logs [eventName] with [params] (an empty bundle when null). */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, params: Bundle?) =
        AppUtils.logAnalyticsEvent(context, eventName, params)
}
