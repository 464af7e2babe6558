/*
 * Exposes the single Unit value as a static field for Java callers.
 */
package h4

/** kotlin.Unit's instance under R8's name: `a` is Unit.INSTANCE (Java reads it as a static field). */
object o_2 {
    @JvmField
    val a: kotlin.Unit = kotlin.Unit
}
