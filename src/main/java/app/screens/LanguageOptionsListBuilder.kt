/*
 * Acts as a lazy list's content block: invoking it adds one item per option, drawn by
 * LanguageOptionItem with the item's position as index.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope

class LanguageOptionsListBuilder(
    private val options: Array<String>,
    private val selectedOption: String,
    private val onOptionSelected: (String) -> Unit,
    private val showIcon: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val options = options
        val onOptionSelected = onOptionSelected
        p1.items(
            count = options.size,
            key = null,
            contentType = { null },
            itemContent = { LanguageOptionItem(options, selectedOption, onOptionSelected, showIcon, it) },
        )
    }
}
