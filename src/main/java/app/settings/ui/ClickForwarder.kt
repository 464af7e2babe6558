package app.settings.ui

/** Forwards a click or dismiss to [callback]; [kind] tells which call site created it. */
class ClickForwarder(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Every kind, including values outside 0 to 11, ends in the same single call to callback.
        when (kind) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            2 -> callback.invoke()
            3 -> callback.invoke()
            4 -> callback.invoke()
            5 -> callback.invoke()
            6 -> callback.invoke()
            7 -> callback.invoke()
            8 -> callback.invoke()
            9 -> callback.invoke()
            10 -> callback.invoke()
            11 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
