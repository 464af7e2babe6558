package app.listeners

/** The Play-task success listener (listeners.AppUpdateSuccessListener) under the name the update check imports. */
typealias AppUpdateSuccessListener = listeners.AppUpdateSuccessListener
