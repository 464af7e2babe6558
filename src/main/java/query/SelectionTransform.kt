/*
 * Maps each excluded value to a fixed SQL clause with one ? placeholder, chosen only by kind; any
 * kind but 26 gives the path clause.
 */
package query

/**
 * Turns each excluded value into its SQL clause for joinToString: kind 25 gives a
 * "_data NOT LIKE ?" clause per file pattern, kind 26 a "mime_type NOT LIKE ?" clause per MIME type.
 */
class SelectionTransform(val kind: Int) : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = when (kind) {
        26 -> "mime_type NOT LIKE ?"
        else -> "_data NOT LIKE ?"
    }
}
