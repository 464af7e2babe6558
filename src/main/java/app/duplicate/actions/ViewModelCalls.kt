/*
 * Adapts the result screens' calls to MainViewModel and to list state. The delete-target setters
 * write the view model's two flows, and the scroll helpers return blocks that bring a list back to
 * item 0.
 */
package app.duplicate.actions

import androidx.compose.foundation.lazy.LazyListState
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The view-model calls of the result screens' handlers under the argument names and forms they use.
 */

/** Records [selectedDetailsData] of [scopeList] as the preview's delete target (MainViewModel.setCurrentDeleteItem). */
fun MainViewModel.setCurrentDeleteItem(scopeList: List<AllFileDetailsData>, selectedDetailsData: AllFileDetailsData) =
    setCurrentDeleteItem(holder = scopeList, item = selectedDetailsData)

/** Clears the preview's delete target when the preview closes (null for both). */
@JvmName("setCurrentDeleteItemOrNull")
fun MainViewModel.setCurrentDeleteItem(holder: List<AllFileDetailsData>?, item: AllFileDetailsData?) {
    // The named arguments holder and item match only this overload, so the non-null form above
    // forwards here. JvmName is needed because both forms erase to the same JVM signature.
    currentDeleteItem.value = item
    currentDeleteItems.value = holder
}

/** Sets the flag to [value] (the settings theme switch writes the dark-theme value this way). */
fun MutableStateFlow<Boolean>.update(value: Boolean) {
    // Setting a StateFlow to the value it already holds emits nothing, so writing true twice
    // notifies collectors only once.
    this.value = value
}

/** Brings a reloaded result list back to its first row. */
suspend fun LazyListState.load() = scrollToItem(0)

/** The audio list's scroll-to-top after a finished scan ([delayedRepositoryCoroutine]); [completion] is the compiled frame's slot. */
internal fun DelayedRepositoryCoroutine(listState: LazyListState, completion: Any?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit =
    { delayedRepositoryCoroutine(listState) }

/** The folder list's scroll-to-top after a finished scan ([app.details.RefreshFilesSuspend]). */
internal fun RefreshFilesSuspend(listState: LazyListState, completion: Any?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit =
    app.details.RefreshFilesSuspend(listState)

/** The blurry list's scroll-to-top after a finished scan ([app.details.LoadDataLambda]). */
internal fun LoadDataLambda(listState: LazyListState, completion: Any?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit =
    app.details.LoadDataLambda(listState)

