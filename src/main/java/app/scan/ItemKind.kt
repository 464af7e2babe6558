/*
 * A plain enum without fields: each destination is known only by its constant name and position.
 */
package app.scan

/**
 * The screen an engagement notification opens (UiHelpers.buildCleanupSummary), in the order of the
 * notification routes: the main screen, similar photos, blurry photos, the folder scan.
 */
enum class ItemKind {
    MainFinalActivity,
    SimilarPhotos,
    BlurryPhotos,
    ScanInFolders,
}
