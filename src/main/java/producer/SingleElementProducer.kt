/*
 * Returns the value captured at construction on each call, after checking that kind is 1.
 */
package producer

/** The initial-value function of generateSequence(seed, next) ([kind] 1): returns the seed. */
class SingleElementProducer(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 1) { "unknown producer $kind" }
        return value
    }
}
