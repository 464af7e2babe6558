package com.briletia.duplicate.similar.files.photo.finder.cleaner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.item.FeatureType
import notification.NotificationRecurrence

/**
 * The state of the last engagement notification posted (AppComposeUtils.showCustomNotification) for
 * its tap to pick up: the feature it invites the user back to, which kind it was, and whether its tap
 * was handled yet. The tap itself arrives as the deep link myappdfr://customnotidfr/<route>, which
 * SplashActivity opens.
 */
object CustomNotificationHandlerActivity {
    /** The feature the notification invites the user back to; null for a 10-day reminder without one. */
    @JvmField
    val featureTypeState: MutableState<FeatureType?> = mutableStateOf(null)

    /** Which kind of engagement notification it was (day 1 or the 10-day reminder). */
    @JvmField
    val recurrenceState: MutableState<NotificationRecurrence?> = mutableStateOf(null)

    /** False from the moment a notification is posted until its tap has been handled. */
    @JvmField
    val notificationHandledState: MutableState<Boolean> = mutableStateOf(true)
}
