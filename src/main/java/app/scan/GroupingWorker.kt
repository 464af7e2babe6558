/*
 * Assigns perceptual hashes to groups of files in parallel and returns the hashed items as one
 * flat list. Groups are split into chunks of perBatch, and each chunk runs as its own async job on
 * the hash dispatcher. Within a chunk, each group's first image is hashed and that hash is copied
 * to every member. Progress is reported per group with the chunk's index. Any group whose hash
 * ends up empty is left out of the result. GroupMatchingTask is the callable wrapper that supplies
 * these arguments.
 */
package app.scan

import android.content.Context
import app.item.AllFileDetailsData
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

private object GroupingWorker {

    suspend fun group(
        batches: List<List<AllFileDetailsData>>,
        perBatch: Int,
        hashDispatcher: CoroutineDispatcher,
        imageScanService: ImageScanService,
        rotation: Int,
        context: Context,
        emit: (Int) -> Unit
    ): List<AllFileDetailsData> = coroutineScope {
        // For example, 10 groups with perBatch 3 give chunks of 3, 3, 3 and 1, with indexes 0 to
        // 3.
        batches.chunked(perBatch).mapIndexed { index, batch ->
            async(hashDispatcher) {
                batch.flatMap { group ->
                    try {
                        if (group.isNotEmpty()) {
                            var hash = ""
                            try {
                                hash = ImageScanService.computeHash(
                                    imageScanService,
                                    group.first().path,
                                    rotation
                                )
                            } catch (e: Exception) {
                                // The hash stays empty, so the group is dropped by the filter below.
                            }
                            group.forEach {
                                it.hashValue = hash
                            }
                        }

                        // Check for cancellation.
                        if (ImageScanService.isScanning.value.not()) {
                            try {
                                // This cancels only this chunk's async coroutine; awaiting its
                                // cancelled Deferred makes awaitAll throw out of coroutineScope.
                                cancel()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The chunk index, not a group count, is passed to emit once per processed
                        // group.
                        emit(index)
                        // An empty group yields an empty list here.
                        group.filter { item -> item.hashValue != "" }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any other failure drops just this group, and the rest of the chunk
                        // carries on.
                        emptyList()
                    }
                }
            }
        }.awaitAll().flatten()
    }
}

/**
 * The similar-photo scan's perceptual hashing step ([GroupingWorker.group]): every group of
 * identical files gets the perceptual hash (grid [hashSize]) of its first image; the hashed images
 * are returned flat.
 */
class GroupMatchingTask(
    private val groups: List<List<AllFileDetailsData>>,
    private val perBatch: Int,
    private val dispatcher: CoroutineDispatcher,
    private val service: ImageScanService,
    private val hashSize: Int,
    private val context: Context,
    private val progress: (Int) -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> List<AllFileDetailsData> {
    /**
     * chunked rejects sizes below 1, hence the coercion. hashSize is passed in the rotation
     * position, and group hands it to computeHash as that argument.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<AllFileDetailsData> =
        GroupingWorker.group(groups, perBatch.coerceAtLeast(1), dispatcher, service, hashSize, context, progress)
}
