/*
 * Records each uncaught throwable in Crashlytics, then passes the same thread and throwable to the
 * handler captured at construction.
 */
package helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The process-wide uncaught-exception handler: records the crash in Crashlytics, then hands it to
 * the handler that was installed before it (the platform's, which ends the process). Installing it
 * again (every main-activity creation) keeps that first handler rather than chaining.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * If the current default is already a CrashHandler, its predecessor is taken instead, so
     * repeated installs never wrap one another; when this is null, the crash is only recorded.
     */
    private val previous: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler().let { if (it is CrashHandler) it.previous else it }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
