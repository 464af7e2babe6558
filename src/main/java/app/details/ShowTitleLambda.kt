package app.details

import android.content.Context
import androidx.compose.runtime.State
import runtime.uncheckedCast

/**
 * The Delete banner of a flat result grid: DeleteClickAction ([kind] 0 blurry photos), which sets
 * [permanent] and opens the delete dialog ([confirm]); both are the screen's MutableStates.
 */
class ShowTitleLambda(
    context: Context,
    permanent: State<Boolean>,
    confirm: State<Boolean>,
    kind: Int,
) : () -> Unit by DeleteClickAction(kind, context, uncheckedCast(permanent), uncheckedCast(confirm))
