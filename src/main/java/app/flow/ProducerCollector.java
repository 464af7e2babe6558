/*
 * Collector that forwards each emitted value to field g of the producer. It returns the suspension
 * marker when that call suspends, and Unit otherwise.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProducerCollector implements FlowCollector {
    public final I4.q_2 producer;

    public ProducerCollector(I4.q_2 producerScope) {
        this.producer = producerScope;
    }

    public final Object emit(Object obj, Continuation continuation) {
        // The producer must be an I4.p_2 at runtime, or this cast fails.
        Object l = ((I4.p_2) this.producer).g.l(obj, continuation);
        if (l == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return l;
        }
        return Unit.INSTANCE;
    }
}
