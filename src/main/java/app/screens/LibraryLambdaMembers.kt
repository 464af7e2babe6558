package app.screens

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncher
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.SerialExecutorImpl

/*
 * Library internals under the names R8 gave them, for the library lambdas R8 merged into
 * DispatchRunnable; private fields are read by name.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> Any.privateField(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** The WorkLauncher of WorkManager's TimeLimiter (internal to Kotlin callers) [limiter] (kind 2: stops a work that ran out of time). */
internal fun timeLimiterLauncher(limiter: Any): WorkLauncher =
    limiter.privateField(Class.forName("androidx.work.impl.background.greedy.TimeLimiter"), "launcher")

/** ConstraintTracker.currentState (kind 3: the state its listeners are told). */
internal val ConstraintTracker<*>.d: Any? get() = privateField(ConstraintTracker::class.java, "currentState")

/** WorkDatabase.workSpecDao() (kind 5). */
internal fun WorkDatabase.B(): WorkSpecDao = workSpecDao()

/** The Room database a generated WorkSpecDao runs its queries on (its __db). */
internal val WorkSpecDao.a: RoomDatabase get() = privateField(javaClass, "__db")

/** RoomDatabase.assertNotSuspendingTransaction() under R8's name. */
internal fun RoomDatabase.b() = assertNotSuspendingTransaction()

/** SerialExecutorImpl.scheduleNext() (kinds 11 and 13: the next queued task runs). */
internal fun SerialExecutorImpl.a() = androidx.work.impl.utils.UpdaterFields.scheduleNext(this)

/** ComponentActivity.lifecycle under R8's name (kind 10). */
internal val ComponentActivity.c: Lifecycle get() = lifecycle

/** Lifecycle.addObserver(observer) under R8's name (kind 10). */
internal fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
