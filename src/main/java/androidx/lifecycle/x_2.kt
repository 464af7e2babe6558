package androidx.lifecycle

/** androidx.lifecycle.LifecycleOwner under R8's name. */
typealias x_2 = LifecycleOwner
