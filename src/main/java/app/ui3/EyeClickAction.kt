/*
 * Binds one file-details value to a click callback, giving a no-argument function whose every
 * invoke passes that same value to the callback.
 */
package app.ui3

import app.item.AllFileDetailsData

class EyeClickAction(
    private val onEyeClick: (AllFileDetailsData) -> Unit,
    private val allFileDetailsData: AllFileDetailsData,
    private val variant: Int
) : Function0<Unit> {
    // Every variant runs the same click handler.
    override fun invoke() {
        when (variant) {
            0 -> onEyeClick.invoke(allFileDetailsData)
            1 -> onEyeClick.invoke(allFileDetailsData)
            else -> onEyeClick.invoke(allFileDetailsData)
        }
    }
}
