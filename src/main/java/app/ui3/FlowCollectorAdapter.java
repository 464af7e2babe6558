/*
 * Collects a flow by writing each emitted value into a Compose MutableState, so the newest value
 * replaces the old one and anything reading the state updates. Every kind stores the value
 * unchanged. Kind 0 first casts the value to Marker, so a non-null value of another type throws
 * ClassCastException there.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;

public final class FlowCollectorAdapter implements FlowCollector {
	public final int kind;
	public final MutableState state;

	public FlowCollectorAdapter(MutableState mutableState, int i) {
		this.kind = i;
		this.state = mutableState;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (this.kind) {
			case 0:
				Marker marker = (Marker) obj;
				this.state.setValue(marker);
				return Unit.INSTANCE;
			case 1:
				this.state.setValue(obj);
				return Unit.INSTANCE;
			case 2:
				this.state.setValue(obj);
				return Unit.INSTANCE;
			case 3:
				this.state.setValue(obj);
				return Unit.INSTANCE;
			default:
				this.state.setValue(obj);
				return Unit.INSTANCE;
		}
	}
}
