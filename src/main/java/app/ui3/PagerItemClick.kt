/*
 * A click callback that does nothing but carries a page index.
 */
package app.ui3

/**
 * The click handler of a preview page's picture (case 4). Giving the picture a click handler
 * makes it consume taps, so a tap on the picture does not reach the preview dialog behind it,
 * which closes on taps outside its content; the tap itself changes nothing.
 */
class PagerItemClick(val pageIndex: Int, private val case: Int) : () -> Unit {
    /**
     * Does nothing; only having a handler matters.
     */
    override fun invoke() = Unit
}
