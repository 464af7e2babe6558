/*
 * Maps Compose runtime types to the short names callers import, mostly as type aliases that erase
 * type arguments to Any? or a star, so values read through them must be cast. Several aliases name
 * the same type, and the internal implementation class is aliased to the public Composer
 * interface. Both updateChangedFlags entry points, one top-level and one on an object, delegate to
 * the same runtime.ChangedFlags.update.
 */
package W

/** Compose runtime's Composer under the name the code imports. */
typealias Composer = androidx.compose.runtime.Composer

/** Compose runtime's Composer under its obfuscated name. */
typealias k_2 = androidx.compose.runtime.Composer

/**
 * Compose runtime's ComposerImpl under its obfuscated name. ComposerImpl is internal; every member
 * the code calls on it is also on the public Composer interface, so this stands for Composer.
 */
typealias n_2 = androidx.compose.runtime.Composer

/** Compose runtime's MutableState, held without a type argument (values are cast where read). */
typealias W_2 = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's MutableState under the name the code imports. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose runtime's MutableState, held without a type argument. */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's snapshot MutableState implementation, held as MutableState without a type argument. */
typealias F0_2 = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's State, held without a type argument. */
typealias Q0_2 = androidx.compose.runtime.State<Any?>

/** Compose runtime's StaticProvidableCompositionLocal, held as a ProvidableCompositionLocal of any type. */
typealias R0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** Compose runtime's DynamicProvidableCompositionLocal, held as a ProvidableCompositionLocal of any type. */
typealias y_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** Compose runtime's ProduceStateScope, of any value type. */
typealias e0_2 = androidx.compose.runtime.ProduceStateScope<*>

/** Composer.Companion: a = Composer.Empty, the marker of a slot not yet remembered. */
object j_2 {
    // A remembered value equal to this marker means the slot is empty, which keeps it distinct
    // from a stored null.
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}

/** Compose runtime's updateChangedFlags. */
fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)

/** Compose runtime's updateChangedFlags, under the object name the code imports. */
object ComposerUtils {
    // JvmStatic gives Java callers a static ComposerUtils.updateChangedFlags as well as the object
    // member.
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)
}
