/*
 * Flow whose collection strategy depends on mode. Mode 0 collects a single J4.r source through a
 * MergeCollector built with an O4.h_2 of 4. Any other mode treats source as an Iterable of flows
 * and starts one FlowCollectTask per flow. Both paths send values into the producer scope through
 * ProducerCollector, produceIn builds the same producing object for either mode, and copyWith
 * keeps the mode when settings change.
 */
package app.flow;

import G4.f0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class MergedFlow extends AlignmentCalculator {
    public final int mode;
    public final Object source;

    public MergedFlow(Object obj, CoroutineContext context, int i, int i2, int i3) {
        super(context, i, i2);
        this.mode = i3;
        this.source = obj;
    }

    public final String propertiesString() {
        // Only mode 0 reports its fixed concurrency; other modes fall back to the base
        // description.
        switch (this.mode) {
            case 0:
                return "concurrency=4";
            default:
                return super.propertiesString();
        }
    }

    public final Object collectInto(I4.q_2 producerScope, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        Object obj2 = this.source;
        switch (this.mode) {
            case 0:
                int i = O4.i_2.a;
                // The 4 passed here matches the concurrency=4 reported by propertiesString.
                O4.h_2 semaphore = new O4.h_2(4, 0);
                ProducerCollector producerCollector = new ProducerCollector(producerScope);
                // Whatever the caller's context holds under G4.y_2.d is cast to f0 and handed to
                // the collector, so it must be either absent or of that type.
                Object job = continuation.getContext().get(G4.y_2.d);
                MergeCollector collector = new MergeCollector((f0) job, semaphore, producerScope, producerCollector, 0);
                Object collect = ((J4.r) obj2).collect(collector, continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return obj;
            default:
                ProducerCollector obj3 = new ProducerCollector(producerScope);
                // Each element must be a Flow. An empty iterable starts no tasks, and the method
                // returns Unit right after handing each task to G4.D_2.x.
                for (Object next : (Iterable) obj2) {
                    Flow flow = (Flow) next;
                    FlowCollectTask task = new FlowCollectTask(flow, obj3, (Continuation) null);
                    G4.D_2.x(producerScope, null, 0, task, 3);
                }
                return obj;
        }
    }

    public final AlignmentCalculator copyWith(CoroutineContext context, int i, int i2) {
        MergedFlow mergedFlow;
        // Any mode other than 0 is rebuilt as mode 1, so mode 5, for example, becomes 1. Mode 0
        // requires the source to be a J4.r.
        switch (this.mode) {
            case 0:
                mergedFlow = new MergedFlow((J4.r) this.source, context, i, i2, 0);
                break;
            default:
                return new MergedFlow(this.source, context, i, i2, 1);
        }
        return mergedFlow;
    }

    public final I4.s_2 produceIn(G4.B_2 coroutineScope) {
        switch (this.mode) {
            case 0:
                ChannelProduceBlock obj = new ChannelProduceBlock(this, (Continuation) null);
                I4.d_2 createChannel = com.bumptech.glide.c_2.j(this.capacity, 1, 4);
                CoroutineContext j = G4.D_2.y(coroutineScope, this.context);
                I4.p_2 stateSink = new I4.p_2(j, createChannel);
                stateSink.h0(1, stateSink, obj);
                return stateSink;
            default:
                ChannelProduceBlock obj2 = new ChannelProduceBlock(this, (Continuation) null);
                I4.d_2 createChannel2 = com.bumptech.glide.c_2.j(this.capacity, 1, 4);
                CoroutineContext y = G4.D_2.y(coroutineScope, this.context);
                I4.p_2 stateSink2 = new I4.p_2(y, createChannel2);
                stateSink2.h0(1, stateSink2, obj2);
                return stateSink2;
        }
    }
}
