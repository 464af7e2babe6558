/*
 * Restores one recycle-bin item by running RestoreFileEffect on the IO dispatcher. The effect
 * receives the service's recycle bin manager and cache repository, the item's actual and
 * recycle-bin paths, the content resolver, the UI state and the path list. The progress, count,
 * fail and done flows are bundled with the item into a UiActionLambda, which is handed to the same
 * effect.
 */
package app.scan

import android.content.ContentResolver
import androidx.compose.runtime.MutableState
import app.cache.stats.CacheEvictor
import app.item.RecycleBinFile
import app.screens.UiActionLambda
import app.ui3.RecycleBinManager
import app.ui3.RestoreFileEffect
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class RestoreItemCoroutine(private val service: RestoreService,
                           private val item: RecycleBinFile,
                           private val resolver: ContentResolver,
                           private val uiState: MutableState<Boolean>,
                           private val paths: MutableList<String>,
                           private val progressFlow: MutableStateFlow<Long>,
                           private val countFlow: MutableStateFlow<Int>,
                           private val failFlow: MutableStateFlow<Int>,
                           private val doneFlow: MutableStateFlow<Int>) {

    suspend fun run() {
        val recycleBinManager: RecycleBinManager = service.recycleBinManager
        val recycleBinRepository: CacheEvictor = service.recycleBinRepository
        // withContext suspends the caller until the block finishes on IO, so a caller looping over
        // items restores them one at a time.
        withContext(Dispatchers.IO) {
            RestoreFileEffect(
                recycleBinManager, item.fileActualPath, item.fileRecycleBinPath, item, uiState,
                resolver, paths, recycleBinRepository, UiActionLambda(
                    progressFlow, item, countFlow, failFlow, doneFlow, 4
                )
            ).run()
        }
    }
}
