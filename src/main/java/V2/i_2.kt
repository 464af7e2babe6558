package V2

/** WorkManager's SerialExecutorImpl (the serial task executor) under the name the code uses. */
typealias i_2 = androidx.work.impl.utils.SerialExecutorImpl
