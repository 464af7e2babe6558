/*
 * Sits in WorkManager's utils package so that outside code can read package-private state of
 * WorkProgressUpdater and WorkForegroundUpdater and can call SerialExecutorImpl.scheduleNext. Each
 * accessor returns the field of the instance passed in, with no checks. A null updater throws
 * NullPointerException when its field is read.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

/**
 * The package-private fields of WorkManager's progress and foreground updaters, read from their
 * package for the app's copies of the updaters' and the serial executor's lambdas
 * (app.screens.MultiActionRunnable, app.screens.ClickActions, app.screens.DispatchRunnable).
 */
public final class UpdaterFields {
    private UpdaterFields() {
    }

    /** WorkProgressUpdater.TAG. */
    public static String progressTag() {
        // A static constant, so no updater instance is needed.
        return WorkProgressUpdater.TAG;
    }

    /** WorkProgressUpdater.mWorkDatabase. */
    public static WorkDatabase workDatabase(WorkProgressUpdater updater) {
        return updater.mWorkDatabase;
    }

    /** WorkForegroundUpdater.mWorkSpecDao. */
    public static WorkSpecDao workSpecDao(WorkForegroundUpdater updater) {
        return updater.mWorkSpecDao;
    }

    /** WorkForegroundUpdater.mForegroundProcessor. */
    public static ForegroundProcessor foregroundProcessor(WorkForegroundUpdater updater) {
        return updater.mForegroundProcessor;
    }

    /** SerialExecutorImpl.scheduleNext(): the next queued task runs. */
    public static void scheduleNext(SerialExecutorImpl executor) {
        executor.scheduleNext();
    }
}
