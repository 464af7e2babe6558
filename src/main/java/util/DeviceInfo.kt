package util

import android.os.Build

/** Device facts the scans branch on. */
object DeviceInfo {
    /** Whether the MediaStore query may filter on mime_type (Android 10 and later). */
    fun supportsMimeTypeQuery(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
