/*
 * Operator that collects through a suspend transform. collectUpstream packages this operator and
 * the downstream collector into an OperatorCollectBlock and runs it with G4.D_2.j, returning
 * either the suspension marker or Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowProducerOperator extends FlowOperatorBase {
    public final SuspendLambda block;

    public FlowProducerOperator(v4.f_2 transform, Flow flow, CoroutineContext context, int i, int i2) {
        super(flow, context, i, i2);
        // The transform must be a SuspendLambda, or this cast throws ClassCastException.
        this.block = (SuspendLambda) transform;
    }

    public final AlignmentCalculator copyWith(CoroutineContext context, int i, int i2) {
        // Copies share the same block instance; only the context and the two ints change.
        return new FlowProducerOperator((v4.f_2) this.block, this.flow, context, i, i2);
    }

    public final Object collectUpstream(FlowCollector collector, Continuation continuation) {
        OperatorCollectBlock r = new OperatorCollectBlock(this, collector, (Continuation) null);
        Object j = G4.D_2.j(r, continuation);
        if (j == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return j;
        }
        return Unit.INSTANCE;
    }
}
