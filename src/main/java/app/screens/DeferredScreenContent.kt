/*
 * Restart lambda that re-invokes one of two screens, StatusContent or FileDetailsScreen, with the
 * arguments captured at construction. Each public constructor fixes kind at 0 or 1 and stores its
 * typed parameters in shared untyped fields, and invoke casts them back according to kind.
 */
package app.screens

import app.compose.Composer
import app.compose.StateHolder
import app.compose.updateChangedFlags
import app.dialogs.StatusContent
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.ui3.FileDetailsScreen

internal class DeferredScreenContent private constructor(
  private val kind: Int,
  private val state: Any?,
  private val details: Any?,
  private val viewModel: MainViewModel,
  private val data: Any?,
  private val callback: Function<Unit>?,
  private val flags: Int,
  private val extraFlags: Int
) : (Composer, Int) -> Unit {
  constructor(
    state: String?,
    viewModel: MainViewModel,
    data: RecycleBinViewModel?,
    details: String,
    callback: ((Boolean) -> Unit)?,
    flags: Int,
    extraFlags: Int
  ) : this(
    kind = 0,
    state = state,
    details = details,
    viewModel = viewModel,
    data = data,
    callback = callback,
    flags = flags,
    extraFlags = extraFlags
  )

  constructor(
    state: StateHolder?,
    details: AllFileDetailsData,
    viewModel: MainViewModel,
    data: ItemCallbacks?,
    callback: (() -> Unit)?,
    flags: Int,
    extraFlags: Int
  ) : this(
    kind = 1,
    state = state,
    details = details,
    viewModel = viewModel,
    data = data,
    callback = callback,
    flags = flags,
    extraFlags = extraFlags
  )

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      // The lowest bit of flags is set before updateChangedFlags, which under Compose's
      // changed-flag convention marks the re-invoked call as forced rather than skippable;
      // extraFlags is passed on unchanged.
      0 -> StatusContent(state as String?, viewModel, data as RecycleBinViewModel?, details as String, callback as ((Boolean) -> Unit)?, composer, updateChangedFlags(flags or 1), extraFlags)
      else -> FileDetailsScreen(state as StateHolder?, details as AllFileDetailsData, viewModel, data as ItemCallbacks?, callback as (() -> Unit)?, composer, updateChangedFlags(flags or 1), extraFlags)
    }
  }
}
