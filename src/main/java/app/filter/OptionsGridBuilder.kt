/*
 * When invoked with a grid scope, fills a lazy grid with one ThumbnailItemContent per option
 * string. Every cell shares the same interaction source, selection state and context. Type 0
 * passes 0 as the last argument and any other type passes 1.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState

class OptionsGridBuilder(
    private val options: Array<String>,
    private val interactionSource: MutableInteractionSource,
    private val selectedOptions: MutableState<List<String>>,
    private val context: Context,
    private val type: Int,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        when (type) {
            // No key is given, so cells are identified by their position in options.
            0 -> p1.items(options) { option ->
                ThumbnailItemContent(option, interactionSource, selectedOptions, options, context, 0)
            }

            else -> p1.items(options) { option ->
                ThumbnailItemContent(option, interactionSource, selectedOptions, options, context, 1)
            }
        }
    }
}
