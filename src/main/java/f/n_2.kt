package f

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The back callback of a predictive back handler (activity-compose's PredictiveBackHandler
 * callback) under R8's name: each back gesture runs the handler [e] in the scope [d] with a flow
 * of the gesture's progress events; the flow completes when back is released and is cancelled when
 * the gesture is abandoned. A plain back press runs the handler with an empty, completed flow.
 */
class n_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /** The scope the handler runs in. */
    lateinit var d: CoroutineScope

    /** The handler, given the flow of one gesture's events. */
    var e: suspend (Flow<BackEventCompat>) -> Unit = {}

    private var channel: Channel<BackEventCompat>? = null
    private var job: Job? = null

    /** Starts a run of the handler on a new event flow, abandoning a run still in progress. */
    private fun start(): Channel<BackEventCompat> {
        cancelRun()
        val events = Channel<BackEventCompat>(Channel.BUFFERED, BufferOverflow.SUSPEND)
        val handler = e
        channel = events
        job = d.launch {
            var completed = false
            handler(events.consumeAsFlow().onCompletion { completed = true })
            check(completed) { "You must collect the progress flow" }
        }
        return events
    }

    private fun cancelRun() {
        channel?.cancel(java.util.concurrent.CancellationException("onBack cancelled"))
        job?.cancel()
        channel = null
        job = null
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        start().trySend(backEvent)
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        channel?.trySend(backEvent)
    }

    override fun handleOnBackPressed() {
        val events = channel ?: start()
        events.close()
        channel = null
        job = null
    }

    override fun handleOnBackCancelled() {
        cancelRun()
    }
}
