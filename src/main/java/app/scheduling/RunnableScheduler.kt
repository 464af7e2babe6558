package app.scheduling

/** androidx.work.RunnableScheduler under the name the code imports. */
typealias RunnableScheduler = androidx.work.RunnableScheduler
