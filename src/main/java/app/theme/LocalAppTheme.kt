/*
 * Hands out one composition local under several names, both as top-level properties and as JVM
 * fields on holder objects. The top-level getters cast AppTheme2.localTheme again on every read.
 * The holder fields capture the value once, when their object first loads.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** AppTheme2.customColorsLocal, the local ThemeContent provides the scheme through, typed for Kotlin. */
@Suppress("UNCHECKED_CAST")
val LocalAppTheme: ProvidableCompositionLocal<AppThemeColors>
    get() = AppTheme2.localTheme as ProvidableCompositionLocal<AppThemeColors>

/** The same local under another name callers use. */
val LocalAppColors: ProvidableCompositionLocal<AppThemeColors>
    get() = LocalAppTheme

/** The same local under another name callers use. */
val LocalThemeColors: ProvidableCompositionLocal<AppThemeColors>
    get() = LocalAppTheme

/** The same local as fields, for the callers (Java too) that read it from a holder. */
object AppThemeLocals {
    /**
     * JvmField exposes this as a plain static field for Java callers, with no getter in between.
     */
    @JvmField
    val LocalAppTheme: ProvidableCompositionLocal<AppThemeColors> = app.theme.LocalAppTheme

    @JvmField
    val localAppColors: ProvidableCompositionLocal<AppThemeColors> = app.theme.LocalAppTheme
}

/** The same local under the holder name ContentLambda reads it from. */
object ThemeLocals {
    /**
     * This field also captures the local once, when ThemeLocals first loads.
     */
    @JvmField
    val colors: ProvidableCompositionLocal<AppThemeColors> = LocalAppTheme
}
