package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * Compose foundation's ClickableKt.clickable and BackgroundKt.background under the short names
 * the code calls; colours are packed Color longs, `defaults` masks mark arguments left at their
 * defaults (bit i = value parameter i, as in the library's `$default` functions).
 */
object a_2 {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** background(color) on the default rectangle shape. */
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /** clickable(interactionSource, indication, enabled, role, onClick); enabled (bit 2) defaults to true, role (bit 4) to none. */
    @JvmStatic fun e(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Any?,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        role = if (defaults and 16 != 0) null else role,
    ) { onClick() }

    /** clickable(onClickLabel, onClick) with the default enabled state (bit 0) and no role. */
    @JvmStatic fun f(modifier: Modifier, onClickLabel: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(onClickLabel = if (defaults and 2 != 0) null else onClickLabel, onClick = { onClick() })
}
