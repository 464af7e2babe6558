package runnables

/** The recycle-bin notification runnable (app.tasks.RestoreNotificationTask) under the name the restore job uses. */
typealias ServiceRunnable = app.tasks.RestoreNotificationTask
