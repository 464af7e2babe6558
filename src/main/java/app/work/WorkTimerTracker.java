/*
 * Tracks per-work timers and listeners in two maps keyed by work id, both guarded by one shared
 * lock.
 */
package app.work;

import app.workcore.NodeMeasurer;

import java.util.HashMap;

public final class WorkTimerTracker {
	public static final String TAG = NodeMeasurer.tagWithPrefix("WorkTimer");
	public final app.scheduling.RunnableScheduler listener;
	public final HashMap timers = new HashMap();
	public final HashMap listeners = new HashMap();
	public final Object lock = new Object();

	public WorkTimerTracker(app.scheduling.RunnableScheduler listener) {
		this.listener = listener;
	}

	/**
	 * Under the lock, removes the work's timer. Only if a timer was present does it log and drop
	 * the listener; an unknown id changes nothing.
	 */
	public final void stopTimer(app.ui2.WorkGenerationalId workId) {
		synchronized (this.lock) {
			if ((WorkTimerRunnable)this.timers.remove(workId) != null) {
				NodeMeasurer.get().debug(TAG, "Stopping timer for " + workId);
				this.listeners.remove(workId);
			}
		}
	}
}
