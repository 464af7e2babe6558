package app.result

import app.item.FeatureType
import app.scan.ItemKind

/**
 * An engagement notification as UiHelpers.buildCleanupSummary builds it: [messageKey] tells the
 * notification apart (feature ordinal times 100 plus the kind's ordinal), [titleText] and
 * [subtitleText] are its texts, [scanType] the feature it is about, [sizeBytes] the space the clean
 * freed, [mediaKind] its kind and [screenKind] the screen its tap opens.
 */
data class CleanupSummary(
    val messageKey: Int,
    val titleText: String,
    val subtitleText: String,
    val scanType: FeatureType,
    val sizeBytes: Long,
    val mediaKind: MediaKind,
    val screenKind: ItemKind,
)
