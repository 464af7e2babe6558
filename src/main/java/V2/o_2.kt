package V2

/** androidx.work.impl.utils.WorkForegroundUpdater under R8's name. */
typealias o_2 = androidx.work.impl.utils.WorkForegroundUpdater
