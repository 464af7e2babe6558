/*
 * Lets Java code check a Kotlin Result, which arrives as a plain Object, and throw the failure it
 * carries.
 */
package n4;

/** kotlin.ResultKt's throwOnFailure under the name the code imports (it is internal to Kotlin callers). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** ResultKt.throwOnFailure(result): rethrows the exception of a failed Result value, else returns. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
