/*
 * Names the two engagement notification kinds; declaration order sets each constant's ordinal.
 */
package notification

/** The engagement notifications: the one after the first clean and the 10-day reminder. */
enum class NotificationType {
    DAY_1,
    RECURRING_10_DAYS
}
