package g0

/** Compose runtime-saveable's SaveableStateHolder under its obfuscated name. */
typealias f_2 = androidx.compose.runtime.saveable.SaveableStateHolder
