/*
 * Stores a no-argument function as a Lambda. Construction throws if the function is not a Lambda
 * subclass.
 */
package app.holder

import kotlin.jvm.internal.Lambda

class FunctionHolder(function: () -> Any?) {
    @JvmField
    val function: Lambda<*> = function as Lambda<*>
}
