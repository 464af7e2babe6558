package factory

import android.content.Context
import app.item.FeatureType
import app.media.MediaUtils
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import notification.NotificationContent
import notification.NotificationType

/**
 * The texts and target of an engagement notification. DAY_1 congratulates on the first clean with
 * the freed [sizeBytes] and opens the home screen; RECURRING_10_DAYS invites the user back to
 * [featureType] (similar photos, blurry photos or folder scan) and opens that feature's screen.
 */
fun buildNotification(
    featureType: FeatureType,
    sizeBytes: Long,
    type: NotificationType,
    context: Context,
    prefs: AppPreferences
): NotificationContent {
    val res = context.resources
    if (type == NotificationType.DAY_1) {
        val freed = MediaUtils.formatSize(context, sizeBytes)
        return NotificationContent(
            title = res.getString(R.string.cleaning_complete),
            message = res.getString(R.string.space_freed_description).replace("###", freed),
            recurrence = type,
            featureType = featureType,
            targetScreen = NotificationContent.TargetScreen.HOME
        )
    }
    return when (featureType) {
        FeatureType.SIMILAR_PHOTOS -> NotificationContent(
            res.getString(R.string.similar_photos), res.getString(R.string.faq_similar_answer),
            type, featureType, NotificationContent.TargetScreen.SIMILAR_PHOTOS
        )
        FeatureType.BLURRY_PHOTOS -> NotificationContent(
            res.getString(R.string.blurry), res.getString(R.string.faq_blurry_answer),
            type, featureType, NotificationContent.TargetScreen.BLURRY_PHOTOS
        )
        FeatureType.SCAN_FOLDERS -> NotificationContent(
            res.getString(R.string.folder_scan), res.getString(R.string.faq_folders_answer),
            type, featureType, NotificationContent.TargetScreen.FOLDER_SELECT
        )
        else -> NotificationContent(
            res.getString(R.string.app_name), res.getString(R.string.no_duplicate_photos_message),
            type, featureType, NotificationContent.TargetScreen.HOME
        )
    }
}
