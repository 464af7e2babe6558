package app.ui2

/** androidx.work.impl.utils.taskexecutor.TaskExecutor under the name the code imports. */
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
