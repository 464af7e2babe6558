package helper

import android.net.Uri
import app.ui3.MediaUris
import app.ui3.StorageInfo

/** The MediaStore locations the video scan uses. */
object MediaConstants {
    /** The external video collection. */
    val videoUri: Uri
        get() = MediaUris.videoUri

    /** Only videos whose path contains the primary storage root are scanned. */
    val pathFilter: String
        get() = StorageInfo.storagePath
}
