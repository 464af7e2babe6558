/*
 * Names the tracked features: one per scan kind, the folder scan, blurry photos and the recycle
 * bin, plus NONE.
 */
package app.item

/**
 * The app's features as recorded in the feature_usage table, whose primary key is the constant's
 * name: renaming a constant orphans the rows stored under the old name.
 */
enum class FeatureType {
    NONE,
    DUPLICATE_PHOTOS,
    SIMILAR_PHOTOS,
    DUPLICATE_AUDIOS,
    DUPLICATE_VIDEOS,
    DUPLICATE_DOCS,
    DUPLICATE_OTHERS,
    SCAN_FOLDERS,
    BLURRY_PHOTOS,
    FolderScanData,
    RECYCLE_BIN
}
