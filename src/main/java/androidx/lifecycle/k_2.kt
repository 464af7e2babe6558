package androidx.lifecycle

/** androidx.lifecycle.HasDefaultViewModelProviderFactory under R8's name. */
typealias k_2 = HasDefaultViewModelProviderFactory
