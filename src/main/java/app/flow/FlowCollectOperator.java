/*
 * Operator over a source flow that collects by handing the downstream collector straight to that
 * flow. copyWith rebuilds it with the same flow but a new context and two new int settings, which
 * go to FlowOperatorBase.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectOperator extends FlowOperatorBase {
    public FlowCollectOperator(Flow flow, CoroutineContext context, int i, int i2) {
        super(flow, context, i, i2);
    }

    public final AlignmentCalculator copyWith(CoroutineContext context, int i, int i2) {
        return new FlowCollectOperator(this.flow, context, i, i2);
    }

    public final Flow sourceFlow() {
        return this.flow;
    }

    public final Object collectUpstream(FlowCollector collector, Continuation continuation) {
        Object collect = this.flow.collect(collector, continuation);
        // The suspension marker must be passed back unchanged so that the caller suspends; any
        // other completion is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
