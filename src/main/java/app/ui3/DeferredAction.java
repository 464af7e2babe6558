package app.ui3;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class DeferredAction implements Runnable {
	public final int kind;

	public DeferredAction(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		// Kind 0 marks the details screen active; 1 and every other value call into the library
		// hooks.
		switch (this.kind) {
			case 0:
				DetailsComposables.isActive = true;
				return;
			case 1:
				AlarmManagerSchedulerBroadcastReceiver.a();
				return;
			default:
				CrashlyticsWorker.c();
				return;
		}
	}
}
