package app.os

import android.os.Bundle

/** androidx.core.os.BundleKt under the name the code imports. */
object BundleBuilder {
    /** bundleOf(pairs): a Bundle holding each key/value pair. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
