/*
 * Holds the work database and the task executor for progress updates, along with a log tag made
 * with NodeMeasurer's prefix. The constructor only stores them.
 */
package app.work;

import app.workcore.NodeMeasurer;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
	public static final String TAG = NodeMeasurer.tagWithPrefix("WorkProgressUpdater");
	public final WorkDatabase workDatabase;
	public final app.ui2.TaskExecutor taskExecutor;

	public WorkProgressUpdater(WorkDatabase workDatabase, app.ui2.TaskExecutor taskExecutor) {
		this.workDatabase = workDatabase;
		this.taskExecutor = taskExecutor;
	}
}
