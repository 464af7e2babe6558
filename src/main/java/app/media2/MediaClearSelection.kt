/*
 * Runs the bin's clear-selection step synchronously: the list and selection are updated before
 * this call returns.
 */
package app.media2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.item.RecycleBinFile
import app.ui3.AppPreferences

/**
 * Publishes [items] as the bin's list and resets its selection flags now, on the caller's (main)
 * thread: the body of [MediaClearSelectionLambda] run without a coroutine frame around it.
 */
internal fun MediaClearSelectionLambda(
    model: RecycleBinViewModel,
    items: ArrayList<RecycleBinFile>,
    adapter: AppPreferences,
    context: Context,
    notify: Boolean,
    pending: MutableState<Boolean>,
) {
    // With a null continuation, invokeSuspend runs the coroutine body once, in place, on the
    // calling thread; nothing is scheduled.
    MediaClearSelectionLambda(model, items, adapter, context, notify, pending, null).invokeSuspend(Unit)
}
