package app.scan

/** Removes a deleted bin file's row from the database ([RecycleBinLoadJob]) under the name the delete job uses. */
typealias RemoveDeletedItemCoroutine = RecycleBinLoadJob
