/*
 * Holds one default path fill type as a raw Int, read once when the object is first loaded.
 */
package app.vector

/** Compose's vector defaults (VectorKt): fillType = DefaultFillType as its raw PathFillType value. */
object VectorDefaults {
    @JvmField val fillType: Int = w0.H_2.a
}
