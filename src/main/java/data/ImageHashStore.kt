/*
 * Holds the last similar-photo scan's images in memory, replaced as a whole and read as a
 * snapshot.
 */
package data

import app.item.AllFileDetailsData

/** Keeps the images (with their perceptual hashes) of the last similar-photo scan. */
object ImageHashStore {
    /**
     * Guarded by the object's monitor through the two synchronized methods.
     */
    private val images = ArrayList<AllFileDetailsData>()

    /** Replaces the stored images with [items]. */
    @Synchronized
    fun saveAll(items: MutableList<AllFileDetailsData>) {
        // Cleared and refilled under one lock, so all() never sees a half-replaced list.
        images.clear()
        images.addAll(items)
    }

    /** A copy of the stored images. */
    @Synchronized
    fun all(): List<AllFileDetailsData> = ArrayList(images)
}
