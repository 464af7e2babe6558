package S2

import androidx.work.impl.constraints.trackers.ConstraintTracker

/** androidx.work.impl.constraints.trackers.ConstraintTracker under R8's name. */
typealias e_2 = ConstraintTracker<*>
