/*
 * Four progress counters that the scans pass as (Int) -> Unit callbacks. Each one raises a shared
 * MutableStateFlow and tests a cap before every raise, so extra calls after the cap change
 * nothing.
 */
package app.scan

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Progress callback of the photo scan's grouping step: every [scale] calls raise [progress] by one
 * while it is below [count2].
 */
class MeasureMode(
    private val progress: MutableStateFlow<Int>,
    private val count2: Int,
    private val scale: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // With scale 10, only indexes 0, 10, 20 and so on count, so indexes 0–24 add 3. A scale of
        // 0 or 1 counts every call and avoids a modulo by zero.
        if (scale <= 1 || index % scale == 0) {
            if (progress.value < count2) {
                progress.value = progress.value + 1
            }
        }
    }
}

/**
 * Progress callback of the photo scan's hashing step: each call adds [step] × [multiplier] to
 * [progress] while it is below [limit].
 */
class Itemfilter(
    private val progress: MutableStateFlow<Int>,
    private val limit: Int,
    private val step: Int,
    private val multiplier: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The cap is tested before adding, so with limit 100, progress 98, step 2 and multiplier 3
        // the value becomes 104.
        if (progress.value < limit) {
            progress.value = progress.value + step * multiplier
        }
    }
}

/**
 * Progress callback of the similar-photo scan's first step: each call raises [progress] by one
 * while it is below [limit]. [kind] is the case id of the compiled callback; every case counts
 * the same way.
 */
class HashProgressCallback(
    private val progress: MutableStateFlow<Int>,
    private val limit: Int,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (progress.value < limit) {
            progress.value = progress.value + 1
        }
    }
}

/**
 * Progress callback of the similar-photo scan's comparison steps: every [step]-th call raises
 * [progress] by one while it is below [target]. [kind] is the case id of the compiled callback.
 */
class GroupProgressCallback(
    private val step: Int,
    private val progress: MutableStateFlow<Int>,
    private val target: Int,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // This samples like MeasureMode: step 5 counts indexes 0, 5, 10 and so on, and step 0 or 1
        // counts every call.
        if (step <= 1 || index % step == 0) {
            if (progress.value < target) {
                progress.value = progress.value + 1
            }
        }
    }
}
