package com.bumptech.glide

import androidx.compose.ui.text.font.Font

/**
 * R8-merged static helpers under the name the code uses (not Glide; library members only, the
 * project composables merged into the same class are written elsewhere).
 */
object MergedComposables {
    /** Font(resId) with the default weight and style. */
    @JvmStatic
    fun font(resId: Int): Font = Font(resId)

    /**
     * The info card of the usage-tips page ([d_2.c], app.ui3.TitledCard): a [title] over a
     * [description] and an optional [subtitle]. A set bit of [default] (1 title colour, 2 title
     * weight, 5 subtitle colour, 6 subtitle weight, 7 max lines, 8 shape, 9 elevation) or a null
     * takes the default: the theme's colours, semi-bold title, normal subtitle, no line limit, a
     * 12 dp rounded card with 2 dp elevation.
     */
    @JvmStatic
    fun infoCard(
        title: String,
        titleColor: Long,
        titleStyle: androidx.compose.ui.text.font.FontWeight?,
        description: String,
        subtitle: String?,
        subtitleColor: Long,
        subtitleStyle: androidx.compose.ui.text.font.FontWeight?,
        maxLines: Int,
        shape: androidx.compose.ui.graphics.Shape?,
        elevation: Float,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = app.ui3.TitledCard(
        title,
        if (default and 0x2 != 0) 0L else titleColor,
        titleStyle.takeIf { default and 0x4 == 0 } ?: androidx.compose.ui.text.font.FontWeight.SemiBold,
        description,
        subtitle ?: "",
        if (default and 0x20 != 0) 0L else subtitleColor,
        subtitleStyle.takeIf { default and 0x40 == 0 } ?: androidx.compose.ui.text.font.FontWeight.Normal,
        if (default and 0x80 != 0) 0 else maxLines,
        shape.takeIf { default and 0x100 == 0 } ?: androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(12f)),
        if (default and 0x200 != 0) 2f else elevation,
        composer,
        changed,
        0,
    )
}
