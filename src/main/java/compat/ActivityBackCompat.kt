/*
 * Thin pass-through helpers for Bundle, back-navigation and accessibility calls that exist only on
 * newer Android releases, kept in one object so callers reach them in one place. The register and
 * unregister helpers take Any and cast it, so call sites need not name the dispatcher or callback
 * types, and a wrong type fails with ClassCastException.
 */
package compat

import android.app.Activity
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResult

object ActivityBackCompat {

    fun getParcelableResult(bundle: Bundle, key: String): Any? {
        // Reads the value under key as an ActivityResult; a missing key or a value of another type
        // gives null.
        return bundle.getParcelable(key, ActivityResult::class.java)
    }

    fun <T> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    fun registerBackCallback(dispatcher: Any, callback: Any) {
        val backDispatcher = dispatcher as OnBackInvokedDispatcher
        val backCallback = callback as OnBackInvokedCallback
        // The callback is registered at default priority, and unregistering needs the same
        // callback instance that was passed here.
        backDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback)
    }

    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        val backDispatcher = dispatcher as OnBackInvokedDispatcher
        val backCallback = callback as OnBackInvokedCallback
        backDispatcher.unregisterOnBackInvokedCallback(backCallback)
    }

    fun getUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }
}
