/*
 * Shared collector that ignores every value and completes at once with Unit, never suspending.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
