/*
 * Calls load on the given details view model from a suspend function.
 */
package app.duplicate.actions

import app.details.FileDetailsViewModel

suspend fun delayedRepositoryCoroutine(repository: FileDetailsViewModel) {
    repository.load()
}
