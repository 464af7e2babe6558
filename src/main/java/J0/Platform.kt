/*
 * Short names for Compose UI's composition locals for the font family resolver, layout direction
 * and inspection mode, plus a call that maps a semantics role to an Android widget class name.
 */
package J0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection
import runtime.Mangled

/** Compose UI's ComposeView. */
typealias l0_2 = androidx.compose.ui.platform.ComposeView

/** Compose UI's CompositionLocals: `k` LocalFontFamilyResolver, `n` LocalLayoutDirection. */
object m0_2 {
    @JvmField val k: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver
    /**
     * LocalLayoutDirection yields Ltr or Rtl, which decides which side Start and End fall on.
     */
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}

/** Compose UI's LocalInspectionMode. */
object y0_2 {
    /**
     * LocalInspectionMode is true while composing inside a tooling preview, so code can skip work
     * that needs a running app.
     */
    @JvmField val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}

/** Compose UI's semantics helpers on Android. */
object S_2 {
    /** Role.toLegacyClassName(): the Android widget class name reported for a role value. */
    @JvmStatic fun q(role: Int): String? =
        Mangled.call("androidx.compose.ui.platform.SemanticsUtils_androidKt", "toLegacyClassName-V4PA4sw", role) as String?
}
