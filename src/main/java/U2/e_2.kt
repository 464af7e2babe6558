package U2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** androidx.compose.runtime.saveable.Saver (SaverKt's Saver(save, restore) implementation) under R8's name. */
typealias e_2 = Saver<Any?, Any>

/** Saver(save, restore): a Saver whose save runs in a SaverScope and whose restore rebuilds the value. */
fun e_2(save: (SaverScope, Any?) -> Any?, restore: (Any) -> Any?): Saver<Any?, Any> =
    Saver(save = { value -> save(this, value) }, restore = restore)
