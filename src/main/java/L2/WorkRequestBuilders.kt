package L2

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

// WorkRequest.Builder's members under the names R8 gave them.

/**
 * A periodic work builder for [workerClass] as R8 left its constructor call (the interval lines
 * after it were inlined into the caller, which sets the work spec's interval and flex itself): the
 * builder with the shortest interval WorkManager allows, 15 minutes.
 */
fun F_2(workerClass: Class<out ListenableWorker>): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(workerClass, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)

/** WorkRequest.Builder.getWorkSpec() (internal to work-runtime, reached through WorkSpecAccess.java). */
val WorkRequest.Builder<*, *>.b: androidx.work.impl.model.WorkSpec get() = WorkSpecAccess.workSpec(this)

/** WorkRequest.Builder.setInitialDelay(duration, timeUnit) under R8's name. */
fun WorkRequest.Builder<*, *>.h(duration: Long, timeUnit: TimeUnit): WorkRequest.Builder<*, *> =
    setInitialDelay(duration, timeUnit) as WorkRequest.Builder<*, *>

/** PeriodicWorkRequest.Builder.build() under R8's name. */
fun PeriodicWorkRequest.Builder.b(): PeriodicWorkRequest = build()

/** Configuration.getTracer() under R8's name. */
val androidx.work.Configuration.m: androidx.work.Tracer get() = tracer

/** Data.getKeyValueMap() under R8's name: the values by key. */
val androidx.work.Data.a: Map<String, Any?> get() = keyValueMap

/** Data.hasKeyWithValueOfType<String>(key) as R8 inlined it: whether [key] holds a String. */
fun androidx.work.Data.c(key: String): Boolean = hasKeyWithValueOfType(key, String::class.java)

/** Data.Builder() as R8 left its call (with an unused flag argument). */
fun h_2(unused: Int): androidx.work.Data.Builder = androidx.work.Data.Builder()

/** Data.Builder.putAll(values) under R8's name. */
fun androidx.work.Data.Builder.d(values: Map<String, Any?>): androidx.work.Data.Builder = putAll(values)

/**
 * Data.Builder's values (private to work-runtime) as a new map holding what the builder has been
 * given so far; a caller that adds to it builds its Data from the map itself (Data(map)).
 */
val androidx.work.Data.Builder.a: MutableMap<String, Any?> get() = build().keyValueMap.toMutableMap()

/** Constraints.requiresBatteryNotLow() under R8's name. */
val androidx.work.Constraints.e: Boolean get() = requiresBatteryNotLow()

/** Constraints.requiresStorageNotLow() under R8's name. */
val androidx.work.Constraints.f: Boolean get() = requiresStorageNotLow()

/** WorkRequest.getWorkSpec() under R8's name. */
val androidx.work.WorkRequest.b: androidx.work.impl.model.WorkSpec get() = workSpec

/** Constraints.hasContentUriTriggers() under R8's name. */
fun androidx.work.Constraints.a(): Boolean = hasContentUriTriggers()

/** Configuration.getContentUriTriggerWorkersLimit() under R8's name. */
val androidx.work.Configuration.j: Int get() = contentUriTriggerWorkersLimit
