package app.common

/** The network status a screen expects by default: online (app.ui3.NetworkConnected). */
typealias DefaultMarker = app.ui3.NetworkConnected
