/*
 * Tags every item with the result list it belongs to.
 */
package app.item

/**
 * Which result list an item belongs to. The media-kind names in the companion are the same lists
 * seen from the preview: an image is a duplicate photo, a blurry photo belongs to the excluded
 * (other) list and a thumbnail to the plain duplicate list.
 */
enum class ItemCallbacks {
    PhotoItem,
    DuplicatePhotoItem,
    SimilarPhotoItem,
    AudioItem,
    VideoItem,
    DocsItem,
    WhatsAppItem,
    FolderScanItem,
    ExcludedItem;

    /**
     * These are extra names for existing constants, not new ones: IMAGE is PhotoItem itself, so it
     * compares equal and matches the PhotoItem branch of a when.
     */
    companion object {
        @JvmField
        val IMAGE = PhotoItem

        @JvmField
        val VIDEO = VideoItem

        @JvmField
        val SIMILAR_IMAGE = SimilarPhotoItem

        @JvmField
        val BLURRY = ExcludedItem

        @JvmField
        val THUMBNAILS = DuplicatePhotoItem
    }
}
