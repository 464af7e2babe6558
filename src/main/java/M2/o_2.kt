package M2

import androidx.work.impl.WorkContinuationImpl

/** androidx.work.impl.WorkContinuationImpl under R8's name. */
typealias o_2 = WorkContinuationImpl

/** WorkContinuationImpl.enqueue() under R8's name. */
fun WorkContinuationImpl.p0() = enqueue()

/** WorkContinuationImpl.getWork() under R8's name. */
val WorkContinuationImpl.j: List<androidx.work.WorkRequest> get() = work
