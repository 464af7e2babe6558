/*
 * Exposes the images MediaStore collection URI as a shared static field.
 */
package common

import android.net.Uri
import app.ui3.MediaUris

/** The app's MediaStore collection URIs (app.ui3.MediaUris); baseUri is the images collection. */
object AppUris {
    @JvmField
    val baseUri: Uri = MediaUris.imagesUri
}
