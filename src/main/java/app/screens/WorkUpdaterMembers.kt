package app.screens

import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.UpdaterFields
import androidx.work.impl.utils.WorkProgressUpdater

/** WorkProgressUpdater's database (its package-private mWorkDatabase, read through UpdaterFields). */
internal val WorkProgressUpdater.mWorkDatabase: WorkDatabase
    get() = UpdaterFields.workDatabase(this)
