package app.bundle

import android.os.Bundle

/** androidx.savedstate's SavedStateWriter (over an android.os.Bundle) under the name the code imports. */
object BundleWriter {
    /** SavedStateWriter.putStringList(key, value): Bundle.putStringArrayList. */
    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, value: List<String>) =
        bundle.putStringArrayList(key, if (value is ArrayList<String>) value else ArrayList(value))

    /** SavedStateWriter.putBundle / putSavedState(key, value): Bundle.putBundle. */
    @JvmStatic
    fun putBundle(bundle: Bundle, key: String, value: Bundle) = bundle.putBundle(key, value)

    /** SavedStateWriter.putString(key, value): Bundle.putString. */
    @JvmStatic
    fun putString(bundle: Bundle, key: String, value: String) = bundle.putString(key, value)
}
