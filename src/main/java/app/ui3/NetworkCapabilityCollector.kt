/*
 * Turns NetworkCapabilityFlow into a callback flow and forwards every emitted value to scope
 * through FlowCollectorAdapter with id 0.
 */
package app.ui3

import android.content.Context
import kotlinx.coroutines.flow.callbackFlow

class NetworkCapabilityCollector(private val appContext: Context) : suspend (W.e0_2) -> Unit {
    override suspend fun invoke(scope: W.e0_2) {
        val flow = callbackFlow(NetworkCapabilityFlow(appContext))
        flow.collect(FlowCollectorAdapter(scope, 0))
    }
}
