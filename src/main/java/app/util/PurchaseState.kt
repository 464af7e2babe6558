package app.util

/** The result of a purchase flow (app.ui3.TaskState: RUNNING, DONE, RESTORE, FAIL) under the name the home screen compares it by. */
typealias PurchaseState = app.ui3.TaskState
