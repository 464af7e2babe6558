package support

/** androidx.work.DirectExecutor under the name the code imports. */
typealias DirectExecutor = androidx.work.DirectExecutor
