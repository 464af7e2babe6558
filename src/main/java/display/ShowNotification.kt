package display

import android.content.Context
import app.utils.AppComposeUtils
import notification.NotificationContent

/** Posts an engagement notification on the daily engagement channel (AppComposeUtils.showCustomNotification). */
fun showNotification(context: Context, content: NotificationContent) =
    AppComposeUtils.showCustomNotification(context, content)
