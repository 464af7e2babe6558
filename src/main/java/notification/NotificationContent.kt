/*
 * Carries what is needed to post one engagement notification as an immutable value whose generated
 * equality compares all five fields.
 */
package notification

import app.item.FeatureType

/**
 * An engagement notification to post (AppComposeUtils.showCustomNotification): its texts, which kind
 * it is, the feature it invites the user back to, and the screen its tap opens.
 */
data class NotificationContent(
    val title: String,
    val message: String,
    val recurrence: NotificationRecurrence,
    val featureType: FeatureType,
    val targetScreen: TargetScreen,
) {
    /** The screen a tap on the notification opens, in the order showCustomNotification maps to routes. */
    enum class TargetScreen {
        HOME,
        SIMILAR_PHOTOS,
        BLURRY_PHOTOS,
        FOLDER_SELECT,
    }
}
