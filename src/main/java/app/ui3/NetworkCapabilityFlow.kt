/*
 * Produces connectivity states into a callback flow: a NetworkStatusCallback forwards changes
 * through a ChannelSender, the current state is sent once, and the producer then suspends.
 */
package app.ui3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.screens.ClickAction
import app.channels.ChannelSender
import app.network.NetworkStatusCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetworkCapabilityFlow(private val appContext: Context) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) {
        val manager = appContext.getSystemService("connectivity") as ConnectivityManager
        val flowSink = ChannelSender(scope, 5)
        val callback = NetworkStatusCallback(flowSink, 2)
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
        // When there is no active network or no capabilities, this yields false, so
        // NetworkDisconnected is sent.
        val isInetConnected = manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        val initialTag: Any = if (isInetConnected) NetworkConnected else NetworkDisconnected
        scope.trySend(initialTag)
        // awaitClose keeps the producer open, and ClickAction with id 10 gets the manager and
        // callback for when the flow closes.
        scope.awaitClose(ClickAction(10, manager, callback))
    }
}
