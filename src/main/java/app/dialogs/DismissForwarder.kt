/*
 * Adapts an untyped callback into a no-argument dismiss handler that always reports false.
 */
package app.dialogs

/**
 * A dialog's onDismissRequest that tells its owner the dialog is no longer shown:
 * [onDismissRequest] receives false. [caseId] is the call site's number.
 */
class DismissForwarder(
    private val onDismissRequest: (Nothing) -> Any?,
    private val caseId: Int,
) : () -> Unit {
    /**
     * The cast is unchecked; the held function must accept a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onDismissRequest as (Boolean) -> Any?).invoke(false)
    }
}
