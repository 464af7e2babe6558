package app.ui3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.collections.CollectionsUtil;
import app.navigation.NavBackStackEntry;
import app.navstate.NavBackStackEntryImpl;
import app.navstate.NavControllerImpl;
import app.runtime.StateHolder;
import app.savedstate.SavedStateRegistryImpl;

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
				((v4.Function2) ((StateHolder) this.owner).getValue()).invoke(source, event);
				return;
			case 1:
				Lifecycle.State targetState = event.getTargetState();
				NavControllerImpl controller = (NavControllerImpl) this.owner;
				// The host state is recorded even without a graph; back stack entries are updated
				// only once a graph is set.
				controller.hostLifecycleState = targetState;
				if (controller.graph != null) {
					for (Object entry : CollectionsUtil.toArrayList(controller.backQueue)) {
						NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
						navBackStackEntry.getClass();
						NavBackStackEntryImpl entryState = navBackStackEntry.impl;
						entryState.getClass();
						// Each entry takes the event's target state and then recomputes its own
						// state.
						entryState.hostLifecycleState = event.getTargetState();
						entryState.updateState();
					}
					return;
				}
				return;
			default:
				// Saving state is allowed from ON_START until ON_STOP; other events leave the flag
				// unchanged.
				if (event == Lifecycle.Event.ON_START) {
					((SavedStateRegistryImpl) this.owner).isAllowingSavingState = true;
					return;
				} else {
					if (event == Lifecycle.Event.ON_STOP) {
						((SavedStateRegistryImpl) this.owner).isAllowingSavingState = false;
						return;
					}
					return;
				}
		}
	}
}
