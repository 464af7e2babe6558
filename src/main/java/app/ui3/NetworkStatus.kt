package app.ui3

/** The device is online (a network with internet capability is available). */
object NetworkConnected : Marker

/** The device is offline. */
object NetworkDisconnected : Marker
