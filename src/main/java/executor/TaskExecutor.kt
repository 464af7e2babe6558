package executor

/**
 * The executor WorkManager's launchFuture/executeAsync hands its block to, under the name the code
 * imports: java.util.concurrent.Executor (the code calls execute(runnable) on it).
 */
typealias TaskExecutor = java.util.concurrent.Executor
