/*
 * Bridges a plain callback into a coroutine producer's channel without suspending, so it can be
 * called from non-coroutine code.
 */
package app.channels

import kotlinx.coroutines.channels.ProducerScope

/** Sends each value it gets into the producer's channel (case 5: the network status flow), dropping it when the channel is closed. */
class ChannelSender(private val scope: ProducerScope<Any>, private val case: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        scope.trySend(value)
    }
}
