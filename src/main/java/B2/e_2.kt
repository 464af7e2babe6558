/*
 * Each invocation runs action once and then returns; caseId plays no part in the call.
 */
package B2

/**
 * A click forwarder of the welcome (GDPR) screen's wide layout: runs [action] (the privacy or terms
 * link click). [caseId] is the call site's number.
 */
class e_2(private val action: () -> Unit, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
