/*
 * Adds options.size items to the grid scope, giving items a ListItemLambda over the options and an
 * OptionChipItem wrapped in a ComposableFunction4Impl, so every cell shares the interaction
 * source, selected index and selection callback. An empty list adds no items.
 */
package app.filter

import app.lists.ListItemLambda
import grid.GridScope
import interaction.InteractionSource
import lambdas.ComposableFunction4Impl

class OptionGridContent(
    val options: List<Any?>,
    val interactionSource: InteractionSource,
    val selectedIndex: Int,
    val onOptionSelected: Function1<Any?, Unit>
) : Function1<GridScope, Unit> {

    override fun invoke(gridScope: GridScope) {
        val size = options.size
        val listItemLambda = ListItemLambda(options, 6)
        val functionReference = OptionChipItem(
            options,
            interactionSource,
            selectedIndex,
            onOptionSelected
        )
        gridScope.items(
            size,
            null,
            listItemLambda,
            ComposableFunction4Impl(699646206, functionReference, true)
        )
    }
}
