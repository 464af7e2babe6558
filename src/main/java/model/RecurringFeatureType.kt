/*
 * Lists three reminder features, each convertible to a FeatureType by its constant name.
 */
package model

import app.item.FeatureType

/** The features the 10-day reminder notification can invite the user back to; one is picked at random. */
enum class RecurringFeatureType {
    /**
     * Every name here must also exist in FeatureType, or toFeatureType throws
     * IllegalArgumentException.
     */
    SIMILAR_PHOTOS,
    BLURRY_PHOTOS,
    SCAN_FOLDERS;

    /** The FeatureType of the same name. */
    fun toFeatureType(): FeatureType = FeatureType.valueOf(name)
}
