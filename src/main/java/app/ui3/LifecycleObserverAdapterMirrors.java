/*
 * LifecycleObserverAdapter's kind 1 and default branches: they copy navigation 2.9's NavControllerImpl /
 * NavBackStackEntryImpl and savedstate 1.3's SavedStateRegistryImpl, which this build's libraries do not
 * have. Only kind 0 is constructed. build/excluded.txt leaves this file out.
 */
package app.ui3;

import app.navigation.NavBackStackEntry;
import app.navstate.NavBackStackEntryImpl;
import app.navstate.NavControllerImpl;

import app.savedstate.SavedStateRegistryImpl;

				Lifecycle.State targetState = event.getTargetState();
				/**
				 * This branch requires the owner to be a NavControllerImpl; any other owner makes
				 * the cast throw ClassCastException.
				 */
				NavControllerImpl controller = (NavControllerImpl) this.owner;
				// The host state is recorded even without a graph; back stack entries are updated
				// only once a graph is set.
				controller.hostLifecycleState = targetState;
				if (controller.graph != null) {
					// Entries are visited in the order of the list that
					// CollectionsUtil.toArrayList builds from the controller's back queue.
					for (Object entry : CollectionsUtil.toArrayList(controller.backQueue)) {
						NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
						// Calling getClass() is used only for its side effect: a null entry throws
						// NullPointerException here, before its impl is read.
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
			/**
			 * In this branch the owner must be a SavedStateRegistryImpl, or the casts below throw
			 * ClassCastException.
			 */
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

