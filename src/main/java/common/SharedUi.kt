package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import runtime.composeWith

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object SharedUi {
    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composeWith(composer, 0) { Spacer(modifier) }

    /** FontFamily(font). */
    @JvmStatic
    fun fontFamily(font: Font): FontFamily = FontFamily(font)

    /** value.sp, as the packed TextUnit value. */
    @JvmStatic
    fun fontSizeSp(value: Int): Long = PackedUnits.sp(value)

    /** The shared banner ad (app.details.AdBanner) for [activity]. */
    @JvmStatic
    fun adBanner(context: android.content.Context, activity: android.app.Activity, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.details.AdBanner(activity) }
}
