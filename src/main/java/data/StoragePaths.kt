package data

import android.net.Uri
import app.ui3.StorageInfo

/** The storage locations the similar-photo scan queries (app.ui3.StorageInfo). */
object StoragePaths {
    /** The external images collection. */
    val imagesUri: Uri
        get() = StorageInfo.imagesUri

    /** The primary external storage root; images outside it are skipped. */
    val rootPath: String
        get() = StorageInfo.storagePath
}
