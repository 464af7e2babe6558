/*
 * Maps window width size classes to the numbers 0, 1 and 2 and back, so the class can be passed
 * around as an Int.
 */
package app.compose.layout

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * The window's width size class, as the promo list item takes it: its [value] is 0 for Compact,
 * 1 for Medium and 2 for Expanded.
 */
typealias Insets = WindowWidthSizeClass

/** The number of the width size class (0 Compact, 1 Medium, 2 Expanded). */
val WindowWidthSizeClass.value: Int
    get() = when (this) {
        // Any class other than Compact and Medium counts as 2.
        WindowWidthSizeClass.Compact -> 0
        WindowWidthSizeClass.Medium -> 1
        else -> 2
    }

/** The width size class of number [value], boxed again as the compiled code re-boxes it. */
fun InsetValue(value: Int): WindowWidthSizeClass = when (value) {
    // Any number other than 0 and 1 maps to Expanded, so 5 becomes Expanded and reads back as 2.
    0 -> WindowWidthSizeClass.Compact
    1 -> WindowWidthSizeClass.Medium
    else -> WindowWidthSizeClass.Expanded
}

/** The number of the width size class (0 Compact, 1 Medium, 2 Expanded), as the list item reads it. */
val WindowWidthSizeClass.kind: Int
    get() = value
