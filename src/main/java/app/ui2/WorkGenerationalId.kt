package app.ui2

/** androidx.work.impl.model.WorkGenerationalId under the name the code imports. */
typealias WorkGenerationalId = androidx.work.impl.model.WorkGenerationalId
