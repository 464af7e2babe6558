package app.settings.ui

/**
 * Content-type lookup for grid items: reads the item at the given index and reports no content type.
 */
class ElementAccessor(
    private val `$allLanguages`: Array<Any?>,
    private val lambdaId: Int
) : (Any?) -> Any? {
    /**
     * Throws if i is not a Number or is out of range. It always returns null, so all items share
     * one content type.
     */
    override fun invoke(i: Any?): Any? {
        `$allLanguages`[(i as Number).toInt()]
        return null
    }
}
