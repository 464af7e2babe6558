package app.result

/** The kind of an engagement notification (notification.NotificationType: DAY_1, RECURRING_10_DAYS) under the name UiHelpers.buildCleanupSummary takes. */
typealias MediaKind = notification.NotificationType
