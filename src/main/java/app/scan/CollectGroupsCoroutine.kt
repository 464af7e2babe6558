/*
 * Maps every group concurrently on the Default dispatcher. Each mapper call gets the group's
 * index, the scan service, the context and the group itself, and all outputs are then appended to
 * the shared results list.
 */
package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CollectGroupsCoroutine(
    private val groups: ArrayList<List<@ParameterName(name = "items") Any?>>,
    private val mapper: (Int, ImageScanService, Context, List<@ParameterName(name = "items") Any?>) -> List<@ParameterName(name = "items") Any?>,
    private val scanService: ImageScanService,
    private val context: Context,
    private val results: ArrayList<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        // Concurrent scan: async() each group, then await all
        val deferredGroups = groups.mapIndexed { index, group ->
            scope.async(Dispatchers.Default) {
                mapper(index, scanService, context, group)
            }
        }

        val groupResults = deferredGroups.awaitAll()
        // awaitAll keeps group order, so outputs are appended in group order rather than
        // completion order. Results is written only here, after every job has finished.
        groupResults.forEach { results.addAll(it) }
    }
}
