package androidx.lifecycle

/** androidx.lifecycle.Lifecycle.State under R8's name. */
typealias p_2 = Lifecycle.State
