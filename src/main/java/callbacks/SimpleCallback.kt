/*
 * One callback class that does nothing and serves both zero-argument and one-argument callers;
 * kind fixes which call site an instance belongs to.
 */
package callbacks

/**
 * Callbacks that capture nothing, as one class: [kind] is the call site. 4 is AndroidView's update
 * step for the banner view (the view needs no update after it is built), 7 the dismiss request of
 * the trash progress dialog, which must not close while files are moved. Both do nothing on
 * purpose and return Unit.
 */
class SimpleCallback(private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        // check throws IllegalStateException for any kind other than 4 or 7, so a new call site
        // must add its kind to both invoke functions.
        check(kind == 4 || kind == 7) { "unknown callback $kind" }
    }

    override fun invoke(value: Any?) {
        check(kind == 4 || kind == 7) { "unknown callback $kind" }
    }
}
