package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.ui3.NetworkConnected
import app.ui3.NetworkDisconnected

/**
 * Network callback of the network status flow (case 2): reports online when a network with
 * internet becomes available and offline when it is lost, through [sink].
 */
class NetworkStatusCallback(private val sink: (Any) -> Unit, private val case: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Every available network is reported as connected; the callback itself does not check
        // capabilities.
        sink(NetworkConnected)
    }

    override fun onLost(network: Network) {
        // Each lost network is reported as disconnected to the same sink.
        sink(NetworkDisconnected)
    }
}
