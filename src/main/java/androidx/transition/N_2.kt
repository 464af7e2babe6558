/*
 * Reads and writes a View's transition alpha through the View property that the platform made
 * public in API 29.
 */
package androidx.transition

import android.view.View

/** androidx.transition.ViewUtils (API 29+ paths) under R8's name. */
object N_2 {
    /** ViewUtils.setTransitionAlpha(view, alpha): View.setTransitionAlpha. */
    @JvmStatic
    fun b(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }

    /** ViewUtils.getTransitionAlpha(view): View.getTransitionAlpha. */
    @JvmStatic
    fun a(view: View): Float = view.transitionAlpha
}
