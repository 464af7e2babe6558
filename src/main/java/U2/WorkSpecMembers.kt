/*
 * Gives WorkManager's WorkSpec and task executor short extension members, each a direct read or
 * write of the library property it names. The copy helper b takes a long masked argument list but
 * uses only spec, workerClassName, input and mask. Bit 2 keeps spec's worker class name and bit 4
 * keeps spec's input; everything else is copied from spec. For example, mask 0b100 with a new
 * input yields a copy with the old class name and the new input.
 */
package U2

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

// WorkSpec's members under the names R8 gave them.

/** WorkSpec.intervalDuration under R8's name. */
var WorkSpec.h: Long
    get() = intervalDuration
    set(value) {
        // The value is stored as given; nothing here clamps it or checks it against flexDuration.
        intervalDuration = value
    }

/** WorkSpec.flexDuration under R8's name. */
var WorkSpec.i: Long
    get() = flexDuration
    set(value) {
        flexDuration = value
    }

/** The log tag WorkSpec warns under (its private TAG, Logger.tagWithPrefix("WorkSpec")). */
val WorkSpec.Companion.y: String get() = Logger.tagWithPrefix("WorkSpec")

/** WorkManagerTaskExecutor.getSerialTaskExecutor() under R8's name. */
val WorkManagerTaskExecutor.c: androidx.work.impl.utils.SerialExecutorImpl get() = serialTaskExecutor

/** WorkSpec.workerClassName under R8's name. */
val WorkSpec.c: String get() = workerClassName

/** WorkSpec.input under R8's name. */
val WorkSpec.e: androidx.work.Data get() = input

/** WorkSpec.constraints under R8's name. */
val WorkSpec.j: androidx.work.Constraints get() = constraints

/**
 * WorkSpec.copy as R8 left the call (its copy$default with a shortened argument list): a copy of
 * [spec] with the worker class name and the input replaced unless [mask] marks them as defaulted
 * (bits 2 and 4); every other field stays as in [spec], whatever the other arguments hold.
 */
fun WorkSpec.Companion.b(
    spec: WorkSpec,
    id: String?,
    state: Int,
    workerClassName: String,
    input: androidx.work.Data,
    output: Int,
    initialDelay: Long,
    intervalDuration: Int,
    flexDuration: Int,
    backoffDelayDuration: Long,
    runAttemptCount: Int,
    mask: Int,
): WorkSpec = spec.copy(
    workerClassName = if (mask and 0b100 != 0) spec.workerClassName else workerClassName,
    input = if (mask and 0b10000 != 0) spec.input else input,
)
