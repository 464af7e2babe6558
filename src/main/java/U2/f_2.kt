/*
 * Bundles static entry points: one maps a font weight and FontStyle value to an android Typeface
 * style, one wraps content in a back stack entry's saveable state provider, and one shows the
 * language screen. The first two reach library members through Mangled.call by class and method
 * name, and z casts the result to Int. g composes LanguageScreen under the caller's composer and
 * changed flags.
 */
package U2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.text.font.FontWeight
import runtime.Mangled

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object f_2 {
    /**
     * ui-text's internal getAndroidTypefaceStyle(fontWeight, fontStyle): the android.graphics.Typeface
     * style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) of a weight and a FontStyle value.
     */
    @JvmStatic
    fun z(fontWeight: FontWeight, fontStyle: Int): Int =
        Mangled.call("androidx.compose.ui.text.font.AndroidFontUtils_androidKt", "getAndroidTypefaceStyle-FO1MlWM", fontWeight, fontStyle) as Int

    /**
     * navigation-compose's private SaveableStateHolder.SaveableStateProvider(content), reached
     * through its accessor: provides the saveable state of the back stack entry being shown.
     */
    @JvmStatic
    fun l(holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) {
        // Arguments go in the accessor's parameter order, with composer and changed last, as a
        // composable's lowered signature takes them.
        Mangled.call(
            "androidx.navigation.compose.NavBackStackEntryProviderKt", "access\$SaveableStateProvider",
            holder, content, composer, changed,
        )
    }

    /** The language screen (app.settings.ui.LanguageScreen); [isFromSettings]: opened from the settings. */
    @JvmStatic
    fun g(isFromSettings: Boolean, composer: Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.settings.ui.LanguageScreen(isFromSettings) }
}
