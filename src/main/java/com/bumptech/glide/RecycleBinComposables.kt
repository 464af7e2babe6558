/*
 * Wraps app.screens.RecycleBinFileItem in runtime.composeWith, passing the file, theme, view
 * model, context and a prepared image request through to it.
 */
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer
import app.item.RecycleBinFile
import app.media2.RecycleBinViewModel
import runtime.composeWith
import runtime.uncheckedCast

/** The recycle bin's composables merged into this package by R8 (not Glide), as compiled code calls them. */
object RecycleBinComposables {
    /**
     * One recycle-bin file as a grid cell (app.screens.RecycleBinFileItem) with the Glide request
     * preloaded for it ([request]).
     */
    @JvmStatic
    fun RecycleBinFileItem(
        file: RecycleBinFile, theme: app.theme.AppTheme?, viewModel: RecycleBinViewModel, context: Context?,
        request: RequestBuilder<*>, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        // The !! operators throw NullPointerException if the theme or context is null, so callers
        // must pass both. The request is cast without a runtime check, so a type mismatch fails
        // only later, where it is used.
        app.screens.RecycleBinFileItem(file, theme!!, viewModel, context!!, uncheckedCast(request))
    }
}
