/*
 * Passes the recycle bin entry's id to the repository's deleteOlderThan and returns that call's
 * result.
 */
package app.scan

import app.item.RecycleBinFile
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService

class RecycleBinLoadJob(
    private val service: DeletePermanentlyService,
    private val trashItem: RecycleBinFile
) {
    suspend fun run(): Any? =
        service.recycleBinRepository.deleteOlderThan(trashItem.id)
}
