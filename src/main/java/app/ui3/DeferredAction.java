package app.ui3;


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
				// datatransport's alarm-receiver completion callback (R8 merged it here): it does nothing.
				return;
			default:
				// Crashlytics' queue-drain runnable (R8 merged it here): it does nothing.
				return;
		}
	}
}
