/*
 * Restarts the option dialog on recomposition by passing its title, options, selected index, item
 * height and selection callback to d_2.a, together with flags from
 * RuntimeHelpers.updateChangedFlags.
 */
package app.filter

import runtime.Composer
import runtime.RuntimeHelpers

class OptionDialogContent(
    val titleText: String,
    val options: List<Any?>,
    val selectedIndex: Int,
    val itemHeight: Float,
    val onOptionSelected: Function1<Any?, Unit>,
    callerChanged: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val changedFlags = RuntimeHelpers.updateChangedFlags(224257)
        com.bumptech.glide.d_2.a(
            titleText,
            options,
            selectedIndex,
            itemHeight,
            onOptionSelected,
            composer,
            changedFlags
        )
    }
}
