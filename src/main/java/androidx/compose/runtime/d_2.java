/*
 * Static entry points into snapshot state that return the library's state objects directly, for
 * callers that cannot use Kotlin default arguments.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/** Compose runtime's SnapshotStateKt (mutableStateOf, collectAsState, derivedStateOf) under the names the code calls. */
public final class d_2 {
    /**
     * The private constructor prevents instances.
     */
    private d_2() {
    }

    /** collectAsState() of a StateFlow, in the composition's own context. */
    public static <T> State<T> a(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** derivedStateOf(calculation). */
    public static <T> State<T> d(Function0<? extends T> calculation) {
        // The value is recomputed only when a state read inside calculation changes and the result
        // is read again.
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static <T> MutableState<T> j(T value) {
        // Under the structural policy, writing a value equal to the current one, such as the same
        // string again, notifies no reader.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
