/*
 * Exposes window width size classes under short names and maps the width class to a small integer
 * for callers that compare numbers.
 */
package V

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

// material3-window-size-class's classes and members under the names R8 gave them.

/** WindowSizeClass under R8's name. */
typealias b_2 = WindowSizeClass

/** WindowSizeClass.widthSizeClass under R8's name. */
val WindowSizeClass.a: WindowWidthSizeClass get() = widthSizeClass

/** WindowWidthSizeClass under R8's name. */
typealias c_2 = WindowWidthSizeClass

/** The width size class as R8 re-wrapped it (a value class round trip): the class itself. */
fun c_2(widthSizeClass: WindowWidthSizeClass): WindowWidthSizeClass = widthSizeClass

/** WindowWidthSizeClass's value under R8's name: 0 Compact, 1 Medium, 2 Expanded. */
val WindowWidthSizeClass.c: Int
    get() = when (this) {
        // Compact maps to 0 and Medium to 1; any other class, Expanded included, falls through to
        // 2.
        WindowWidthSizeClass.Compact -> 0
        WindowWidthSizeClass.Medium -> 1
        else -> 2
    }
