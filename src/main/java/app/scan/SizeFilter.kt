/*
 * Finds blurry images by measuring one image per group in parallel chunks. It keeps the groups
 * whose measured variance is at or below a threshold and adds their items to a caller-owned list.
 * findSimilarImages creates that list, runs the filter and returns the list. A shared progress
 * flow is bumped once per non-empty group, up to a limit.
 */
package app.scan

import app.item.AllFileDetailsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun filterBySize(
    prePendingGroups: List<List<AllFileDetailsData>>,
    prePendingCount: Int,
    pendingItems: ArrayList<AllFileDetailsData>,
    hashDispatcher: CoroutineDispatcher,
    scanProgress: MutableStateFlow<Int>,
    imageLimit: Int,
    sizeValue: Int,
    blurryVariance: Double
) = coroutineScope {

    // Each chunk of prePendingCount groups becomes one async job on hashDispatcher, and the
    // results are flattened after all the jobs finish.
    val filteredPairs = prePendingGroups.chunked(prePendingCount).map { output ->

        async(hashDispatcher) {

            val result = ArrayList<AllFileDetailsData>()

            for (output2 in output) {
                try {
                    if (output2.isEmpty()) continue
                    // Progress stops rising once it reaches imageLimit, even if groups remain.
                    if (scanProgress.value < imageLimit) {
                        scanProgress.value = scanProgress.value + 1
                    }

                    val path = output2.first().path
                    // toBitmap returns a variance paired with a validity flag; invalid groups are
                    // skipped entirely.
                    val (variance, isValid) = path.toBitmap(sizeValue)

                    if (isValid) {
                        output2.first().blurryVariance = variance
                        output2.forEach { it.blurryVariance = variance }
                        result.addAll(output2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            result
        }
    }.awaitAll().flatten()

    // Items with a null variance fail the == true check. With a threshold of 100.0, a variance of
    // 80.0 is kept and 120.0 is dropped.
    val validItems = filteredPairs
        .filter { item -> item.blurryVariance?.let { it <= blurryVariance } == true }

    // The result is delivered by mutating pendingItems rather than by returning it.
    pendingItems.addAll(validItems)
}

/**
 * The blurry scan's filter: measures the first image of every group ([batchSize] groups per
 * parallel chunk on [dispatcher], scaled to [sizeValue] pixels) and returns the items whose
 * sharpness is at most [blurryVariance], raising [progress] up to [imageLimit].
 */
suspend fun com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService.findSimilarImages(
    groups: List<List<AllFileDetailsData>>,
    batchSize: Int,
    dispatcher: CoroutineDispatcher,
    sizeValue: Int,
    blurryVariance: Double,
    imageLimit: Int,
    progress: MutableStateFlow<Int>
): List<AllFileDetailsData> {
    // pending is filled in place by filterBySize; a batchSize below 1 is raised to 1 so that
    // chunked accepts it.
    val pending = ArrayList<AllFileDetailsData>()
    filterBySize(groups, batchSize.coerceAtLeast(1), pending, dispatcher, progress, imageLimit, sizeValue, blurryVariance)
    return pending
}
