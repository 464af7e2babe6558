/*
 * Maps the runtime's internal composer names onto the public Composer interface and adds the few
 * members that are called as plain functions or Java-style getters. end picks endNode or
 * endReplaceGroup from its flag, so the flag must match the kind of group that was opened. The
 * Empty marker is exposed under several static names that all hold the same object, so an identity
 * check against any of them gives the same answer.
 */
package runtime

/** Compose runtime's Composer under the name the code imports. */
typealias Composer = androidx.compose.runtime.Composer

/**
 * Compose runtime's ComposerImpl, which is internal: every member the compiled shapes call on it is
 * also on the public Composer interface, so `composer as ComposerImpl` is a cast to Composer.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer

/** Compose runtime's ComposerImpl (see [ComposerImpl]) under another name the code imports. */
typealias ComposerEngine = androidx.compose.runtime.Composer

/** Closes the group ComposerImpl.end(isNode) closes: a node when true, a replace group when false. */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Composer.skipping, called the way Java sees it. */
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping

/** Composer.skipping, called the way Java sees it. */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/** Composer.currentCompositionLocalMap, called as a function. */
fun androidx.compose.runtime.Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap =
    currentCompositionLocalMap

/** Compose runtime's updateChangedFlags (internal in Kotlin, public to Java). */
fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

/** Composer.Empty, the marker of a slot not yet remembered, under the names the code reads. */
class EmptyComposer private constructor() {
    companion object {
        @JvmField
        val EMPTY: Any = androidx.compose.runtime.Composer.Empty

        @JvmField
        val INSTANCE: Any = androidx.compose.runtime.Composer.Empty

        @JvmField
        val empty: Any = androidx.compose.runtime.Composer.Empty
    }
}

/** Composer.Empty under another name the code reads. */
object ComposerConstants {
    /**
     * A static field on the object, holding the same instance as EmptyComposer's three names.
     */
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
