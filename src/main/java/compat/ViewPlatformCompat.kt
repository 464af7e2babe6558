/*
 * Forwards single calls to newer Android APIs for predictive back events, TextView line height,
 * accessibility node data, fling velocity limits and per-axis velocity. The object keeps no state,
 * and each helper returns or fills in what its platform call produces.
 */
package compat

import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

object ViewPlatformCompat {
    fun getSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun getTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    /**
     * The platform reports back progress as a fraction from 0 to 1 as the gesture advances.
     */
    fun getBackProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun setLineHeightCompat(view: TextView, unit: Int, lineHeight: Float) {
        view.setLineHeight(unit, lineHeight)
    }

    fun isDataSensitive(info: AccessibilityNodeInfo): Boolean {
        return info.isAccessibilityDataSensitive
    }

    fun getMinFlingVelocity(
        configuration: ViewConfiguration?, inputDeviceId: Int, axis: Int, source: Int,
    ): Int {
        // The !! throws NullPointerException for a null configuration rather than returning a
        // default velocity; the same holds for the maximum and for the velocity tracker.
        return configuration!!.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)
    }

    fun getMaxFlingVelocity(
        configuration: ViewConfiguration?, inputDeviceId: Int, axis: Int, source: Int,
    ): Int {
        return configuration!!.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)
    }

    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? {
        return info.containerTitle
    }

    /**
     * Writes the node's window-relative bounds into outBounds instead of returning a new Rect.
     */
    fun getBoundsInWindow(info: AccessibilityNodeInfo, outBounds: Rect) {
        info.getBoundsInWindow(outBounds)
    }

    fun scrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun getAxisVelocity(velocityTracker: VelocityTracker?, axis: Int): Float {
        return velocityTracker!!.getAxisVelocity(axis)
    }
}
