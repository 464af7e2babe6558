/*
 * Makes Kotlin's count-overflow failure callable from Java as a plain static method that always
 * throws.
 */
package i4;

/** kotlin.collections.CollectionsKt's count-overflow helper under the name the code imports (it is internal to Kotlin callers). */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** CollectionsKt.throwCountOverflow(): throws ArithmeticException("Count overflow has happened."). */
    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
