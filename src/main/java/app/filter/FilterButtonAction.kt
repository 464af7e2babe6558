package app.filter

/**
 * A button of the exclude-types sheet: [kind] 0 is the left button (close without saving,
 * callbacks(false)), any other kind the right one (save the choice and close, callbacks(true)).
 */
class FilterButtonAction(private val callbacks: (Boolean) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callbacks(kind != 0)
}
