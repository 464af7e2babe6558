/*
 * A fun interface, so callers can pass a plain lambda that takes the chosen index.
 */
package app.screens

/** What the bottom-sheet list does when a row is chosen: it is told the row's index. */
fun interface BottomSheetCallbacks {
    fun onItemSelected(index: Int)
}
