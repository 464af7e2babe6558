/*
 * Wraps a callback so each value is cast before it is passed on: switchId 0 casts to Int, and any
 * other id casts to AllFileDetailsData. A null or mistyped value makes the cast throw instead of
 * reaching the callback.
 */
package app.scan

import app.item.AllFileDetailsData

class CallbackAdapter(private val callback: (Any?) -> Unit, private val switchId: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (switchId) {
            // progress updates
            0 -> {
                val progress = value as Int
                callback(progress)
            }
            // preview dialog openers
            else -> {
                val data = value as AllFileDetailsData
                callback(data)
            }
        }
    }
}
