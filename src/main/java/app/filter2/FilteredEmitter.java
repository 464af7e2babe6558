/*
 * Checks incoming data against the filter and sends one result to the sink: the filter's own
 * value, not the data, when the data passes, otherwise a shared empty marker.
 */
package app.filter2;

import sink.SinkProvider;
import sink.StateSink;
import app.work.constraints.EmitEmpty;
import app.work.constraints.EmitResult;
import app.work.constraints.EmitValue;

public final class FilteredEmitter {
    public final EmitFilter filter;
    public final SinkProvider sink;

    public FilteredEmitter(EmitFilter filter, SinkProvider sink) {
        this.filter = filter;
        this.sink = sink;
    }

    /**
     * The sink field must hold a StateSink, or the send step throws a ClassCastException.
     */
    public final void emit(Object data) {
        EmitFilter f = filter;

        EmitResult result = f.accepts(data)
                ? new EmitValue(f.value())
                : EmitEmpty.INSTANCE;

        ((StateSink) sink).send(result);
    }
}
