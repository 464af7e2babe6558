package app.common

import android.os.Build

/** Whether posting notifications needs the runtime permission POST_NOTIFICATIONS (Android 13, API 33, and later). */
fun isNotificationPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= 33
