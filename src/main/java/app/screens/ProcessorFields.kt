/*
 * Exposes WorkManager's Processor and related objects under short extension names. Processor's
 * private fields are looked up by name through Java reflection and made accessible on every
 * access; the other objects are reached through public getters or UpdaterFields. Reflection
 * returns the field's own reference, so the maps, listener list and lock obtained here are the
 * same objects the Processor uses. Map changes belong under the lock read from mLock, and the
 * wake-lock property writes straight into the Processor's field.
 */
package app.screens

import android.content.Context
import android.os.PowerManager
import androidx.work.WorkInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.UpdaterFields
import androidx.work.impl.utils.WorkForegroundUpdater

/*
 * WorkManager's internals under the names R8 gave them, for the app's copies of WorkManager
 * lambdas (ClickActions branch 2: WorkForegroundUpdater.setForegroundAsync with
 * Processor.startForeground inlined; DispatchRunnable kind 1: Processor's listener notification).
 * Processor keeps its state in private fields, read here by name.
 */

private fun field(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * The cast is unchecked, so a wrong expected type fails only where the result is used, not here. A
 * missing field name throws NoSuchFieldException from field() before any read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Processor.read(name: String): T = field(name).get(this) as T

/** Processor.mLock, the lock its maps are changed under. */
internal val Processor.k: Any get() = read("mLock")

/** Processor.mEnqueuedWorkMap: the running work not in the foreground, by work spec id. */
internal val Processor.g: MutableMap<String, WorkerWrapper> get() = read("mEnqueuedWorkMap")

/** Processor.mForegroundWorkMap: the work running in the foreground, by work spec id. */
internal val Processor.f: MutableMap<String, WorkerWrapper> get() = read("mForegroundWorkMap")

/** Processor.mAppContext. */
internal val Processor.b: Context get() = read("mAppContext")

/** Processor.mOuterListeners: who is told when a work finishes. */
internal val Processor.j: List<ExecutionListener> get() = read("mOuterListeners")

/** Processor.mForegroundLock, the wake lock held while work runs in the foreground. */
internal var Processor.a: PowerManager.WakeLock?
    get() = read("mForegroundLock")
    set(value) = field("mForegroundLock").set(this, value)

/** WorkForegroundUpdater.mWorkSpecDao. */
internal val WorkForegroundUpdater.c: WorkSpecDao get() = UpdaterFields.workSpecDao(this)

/** WorkForegroundUpdater.mForegroundProcessor (the Processor). */
internal val WorkForegroundUpdater.b: Processor get() = UpdaterFields.foregroundProcessor(this) as Processor

/** WorkSpecDao.getWorkSpec(id). */
internal fun WorkSpecDao.h(id: String): WorkSpec? = getWorkSpec(id)

/** WorkSpec.state. */
internal val WorkSpec.b: WorkInfo.State get() = state

/** WorkerWrapper.workSpec. */
internal val WorkerWrapper.a: WorkSpec get() = workSpec

/** WorkGenerationalId.workSpecId. */
internal val WorkGenerationalId.a: String get() = workSpecId

/** WorkGenerationalId.generation. */
internal val WorkGenerationalId.b: Int get() = generation
