/*
 * Builds click handlers: two pass the negated selection flag to their callback, and one finishes
 * the activity only when toConsider is true, otherwise doing nothing.
 */
package app.filter

import android.app.Activity

fun rowClickAction(
    isSelected: Boolean,
    onRowClick: (Boolean) -> Unit
): () -> Unit {

    return {
        onRowClick(!isSelected)
    }
}

fun iconClickAction(
    isSelected: Boolean,
    onIconClick: (Boolean) -> Unit
): () -> Unit {

    return {
        onIconClick(!isSelected)
    }
}

fun ClickActionCallback(
    toConsider: Boolean,
    listener: Activity?
): () -> Unit {

    if (toConsider) {

        return {
            listener?.finish()
        }

    } else {
        return {}
    }
}
