/*
 * Finishes a StringBuilder by appending a value and then a suffix, and returns the full text. The
 * builder keeps holding that text afterwards.
 */
package androidx.recyclerview.widget;

/**
 * R8's outline of the end of a data class's toString (not RecyclerView): appends the last value and
 * the closing text to the builder and returns the whole text.
 */
public final class c_2 {
    private c_2() {
    }

    /** sb.append(value).append(suffix).toString(). */
    public static String n(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
