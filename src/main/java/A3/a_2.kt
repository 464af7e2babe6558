/*
 * A single-method supplier interface; f's result is typed Any, so callers must cast it.
 */
package A3

/** The list-supplier interface R8 merged into app.media.MediaUtils: [f] returns a new empty list. */
interface a_2 {
    fun f(): Any
}
