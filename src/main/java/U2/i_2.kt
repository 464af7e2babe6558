package U2

/** androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor under R8's name. */
typealias i_2 = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
