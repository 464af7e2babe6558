// Stand-in for androidx.compose.material3:material3-window-size-class (not served here): the public
// API the app uses, with the library's breakpoints (width 600/840 dp, height 480/900 dp).
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Marks the window size class API as experimental, as the library does. */
@RequiresOptIn(message = "This material3-window-size-class API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

/** Width and height size classes of a window. */
@Immutable
class WindowSizeClass private constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
) {
    companion object {
        /** The size classes of a window of [size]. */
        @ExperimentalMaterial3WindowSizeClassApi
        fun calculateFromSize(size: DpSize): WindowSizeClass = WindowSizeClass(
            WindowWidthSizeClass.fromWidth(size.width),
            WindowHeightSizeClass.fromHeight(size.height),
        )
    }

    override fun equals(other: Any?): Boolean =
        other is WindowSizeClass && widthSizeClass == other.widthSizeClass && heightSizeClass == other.heightSizeClass

    override fun hashCode(): Int = 31 * widthSizeClass.hashCode() + heightSizeClass.hashCode()

    override fun toString(): String = "WindowSizeClass($widthSizeClass, $heightSizeClass)"
}

/** Width size class: Compact below 600 dp, Medium below 840 dp, Expanded from 840 dp. */
@Immutable
@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) : Comparable<WindowWidthSizeClass> {
    override operator fun compareTo(other: WindowWidthSizeClass): Int = value.compareTo(other.value)

    override fun toString(): String = "WindowWidthSizeClass." + when (this) {
        Compact -> "Compact"
        Medium -> "Medium"
        Expanded -> "Expanded"
        else -> ""
    }

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        internal fun fromWidth(width: Dp): WindowWidthSizeClass {
            require(width >= 0.dp) { "Width must not be negative" }
            return when {
                width < 600.dp -> Compact
                width < 840.dp -> Medium
                else -> Expanded
            }
        }
    }
}

/** Height size class: Compact below 480 dp, Medium below 900 dp, Expanded from 900 dp. */
@Immutable
@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) : Comparable<WindowHeightSizeClass> {
    override operator fun compareTo(other: WindowHeightSizeClass): Int = value.compareTo(other.value)

    override fun toString(): String = "WindowHeightSizeClass." + when (this) {
        Compact -> "Compact"
        Medium -> "Medium"
        Expanded -> "Expanded"
        else -> ""
    }

    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)

        internal fun fromHeight(height: Dp): WindowHeightSizeClass {
            require(height >= 0.dp) { "Height must not be negative" }
            return when {
                height < 480.dp -> Compact
                height < 900.dp -> Medium
                else -> Expanded
            }
        }
    }
}

/**
 * The size classes of [activity]'s window, recomputed when the configuration changes. (The library
 * measures the window's bounds; here the configuration's screen size in dp, the same value on a
 * full-screen window, is used.)
 */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // The activity argument is never read here, unlike the library, which measures that activity's
    // window.
    val configuration = LocalConfiguration.current
    return WindowSizeClass.calculateFromSize(DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp))
}
