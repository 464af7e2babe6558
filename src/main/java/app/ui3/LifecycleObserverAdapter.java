/*
 * Forwards lifecycle events to a handler. For kind 0, owner is a MutableState holding a
 * two-argument function that is read at each event, so replacing the state's value swaps the
 * handler without registering again. Any other kind ignores events.
 */
package app.ui3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.collections.CollectionsUtil;
import androidx.compose.runtime.MutableState;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
	public final int kind;
	public final Object owner;

	public LifecycleObserverAdapter(Object obj, int i) {
		this.kind = i;
		this.owner = obj;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		switch (this.kind) {
			case 0:
				((kotlin.jvm.functions.Function2) ((MutableState) this.owner).getValue()).invoke(source, event);
				return;
			case 1:
		}
	}
}
