package common

/** WorkManager's WorkGenerationalId under the name the code imports. */
typealias WorkGenerationalId = androidx.work.impl.model.WorkGenerationalId
