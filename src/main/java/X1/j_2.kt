package X1

/** androidx.lifecycle.compose.LifecycleStartStopEffectScope under R8's name. */
typealias j_2 = androidx.lifecycle.compose.LifecycleStartStopEffectScope
