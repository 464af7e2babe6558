package app.ui2

/** androidx.work.impl.model.WorkSpec under the name the code imports. */
typealias ScanItem = androidx.work.impl.model.WorkSpec
