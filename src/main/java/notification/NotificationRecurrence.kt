package notification

/** The kind of an engagement notification (NotificationType) under the name the notification content uses. */
typealias NotificationRecurrence = NotificationType
