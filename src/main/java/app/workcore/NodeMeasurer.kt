package app.workcore

/** androidx.work.Logger under the name the code imports. */
typealias NodeMeasurer = androidx.work.Logger
