/*
 * Draws one small composable slot chosen by caseIndex. invoke casts its three arguments to a
 * layout scope, a Composer and an integer change mask, then either skips the group or draws one
 * element styled from theme. The element is an arrow icon, a badge, or one text read from string
 * resources: select all, close, not now, install or cancel. Every branch returns Unit. An argument
 * of the wrong type throws ClassCastException at its cast.
 */
package app.settings.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.util.ComposeViewHelpers
import app.utils.AppComposeUtils
import app.ui3.DetailsComposables
import material.AppCompose
import material.IconComposables
import material.TextView
import resources.CardWrapper
import runtime.Composer
import runtime.ComposerImpl
import scopes.ColumnScope
import scopes.RowScope
import style.TextAlign
import text.FontWeight
import textstyle.PlatformTextStyle
import textstyle.TextStyle
import theme.AppTheme
import ui.ModifierCompanion
import java.util.Locale
import runtime.isSkipping
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * caseIndex is fixed per instance and chooses the branch in invoke. Values 0 to 19 have their own
 * branch, and any other value falls into the else branch. theme is only read, for the icon tint,
 * the badge content colour and the text colours.
 */
class ContentSlotLambda(
    val theme: AppTheme,
    val caseIndex: Int,
) : v4.ComposableFunction3 {

    /**
     * o1 is the layout scope the slot runs in, o2 the Composer and o3 the change mask boxed as a
     * Number. Every branch casts the scope, but only case 1 uses it, passing it to
     * composer.changed.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Ten branches (19, 17, 16, 13, 12, 11, 5, 2, 0 and else) draw the same arrow icon. Three
        // (18, 14, 7) draw a badge, two (15, 8) the select-all text and three (10, 9, 6) the close
        // text. Cases 4, 3 and 1 draw one text each.
        return when (caseIndex) {
            19 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                // Worked masks: changed = 16 gives 16 and 0x51 = 16, so the group is skipped when
                // isSkipping is true. changed = 18 also gives 16, because bit 1 lies outside 0x51.
                // changed = 17 gives 17 and changed = 80 gives 80, so both draw. The ComposerImpl
                // cast runs only after the mask test passes, because && short-circuits.
                val changed = (o3 as Number).toInt()
                // Nothing changed and the composer may skip: jump over this group.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The modifier is built inside out: a_2.k with 5f and then c_2.i with 20f are
                    // applied to ModifierCompanion.instance. That chain is handed to
                    // withNavigationBarPadding, whose result becomes the icon's modifier.
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    // The icon gets the ic_arrow_right drawable, null as its second argument and
                    // theme.iconTint. This call is repeated unchanged in each icon branch, so a
                    // change to the arrow has to be made in every one of them.
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                // Unit is the value of the when expression and so of invoke, whether the group was
                // skipped or drawn.
                Unit
            }

            // BoxScope branch that draws a badge. Its colours are the badge_background resource,
            // resolved through the composer, and theme.badgeContentColor.
            18 -> {
                val b = o1 as BoxScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The three badge branches (18, 14, 7) differ only in the modifier and the
                    // last argument. This one passes 1f and 2f to a_2.o on the companion.
                    AppCompose.badge(
                        a_2.o(ModifierCompanion.instance, 1f, 2f, 0.0f, 0.0f, 12),
                        ComposeViewHelpers.getColorResource(R.color.badge_background, composer),
                        theme.badgeContentColor,
                        composer,
                        6,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19. The scope cast requires the caller to run this slot in a
            // ColumnScope.
            17 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19, with the same ColumnScope requirement.
            16 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Select-all caption in a BoxScope, using DetailsComposables.captionFontFamily and
            // theme.captionColor. Case 8 shows the same string but loads its font through
            // fontFamilyOf and uses a different modifier and flags.
            15 -> {
                val b = o1 as BoxScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.select_all, composer)
                    val fontFamily = DetailsComposables.captionFontFamily
                    // fontSize comes from colorFromInt. Cases 15 and 8 pass 14, cases 4 and 3 pass
                    // 16, the close labels pass 18 and the cancel label passes 20.
                    val fontSize = ComposeViewHelpers.colorFromInt(14)
                    val modifier = a_2.o(ModifierCompanion.instance, 16f, 0.0f, 1f, 0.0f, 10)
                    val textAlign = TextAlign(3)
                    TextView.text(
                        text, modifier, theme.captionColor, fontSize, null, fontFamily, 0L, null, textAlign, 0L,
                        0, false, 0, 0, null, composer, 1575984, 0, 130480,
                    )
                }
                Unit
            }

            // Badge whose modifier chain starts from a_2.i(-5f) rather than from
            // ModifierCompanion.instance as in case 18.
            14 -> {
                val b = o1 as BoxScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AppCompose.badge(
                        a_2.o(a_2.i(-5f), 14f, 0.0f, 0.0f, 0.0f, 14),
                        ComposeViewHelpers.getColorResource(R.color.badge_background, composer),
                        theme.badgeContentColor,
                        composer,
                        6,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19, again requiring a ColumnScope.
            13 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19.
            12 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19.
            11 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Close label in a RowScope: the close string in theme.captionColor with buttonWeight
            // and a null modifier. Cases 9 and 6 pass exactly the same arguments.
            10 -> {
                val y = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.close, composer)
                    val fontSize = ComposeViewHelpers.colorFromInt(18)
                    val fontWeight = FontWeight.buttonWeight
                    TextView.text(
                        text, null, theme.captionColor, fontSize, fontWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 199680, 0, 131026,
                    )
                }
                Unit
            }

            // Same close label as case 10.
            9 -> {
                val y = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.close, composer)
                    val fontSize = ComposeViewHelpers.colorFromInt(18)
                    val fontWeight = FontWeight.buttonWeight
                    TextView.text(
                        text, null, theme.captionColor, fontSize, fontWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 199680, 0, 131026,
                    )
                }
                Unit
            }

            // Select-all text in a BoxScope. Unlike case 15, it builds its font family here
            // instead of reading one from DetailsComposables.
            8 -> {
                val b = o1 as BoxScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.select_all, composer)
                    // Passes 1f in the same a_2.o slot that case 15 fills with 1f, but leaves the
                    // first value at 0 where case 15 passes 16f.
                    val modifier = a_2.o(ModifierCompanion.instance, 0.0f, 0.0f, 1f, 0.0f, 11)
                    // The font_body id is resolved and wrapped by fontFamilyOf each time this
                    // branch draws.
                    val fontFamily = ComposeViewHelpers.fontFamilyOf(com.bumptech.glide.d_2.d(R.font.font_body))
                    val fontSize = ComposeViewHelpers.colorFromInt(14)
                    val textAlign = TextAlign(3)
                    TextView.text(
                        text, modifier, theme.captionColor, fontSize, null, fontFamily, 0L, null, textAlign, 0L,
                        0, false, 0, 0, null, composer, 3120, 0, 130480,
                    )
                }
                Unit
            }

            // Badge whose modifier starts from a_2.h(-5f, 2f). It passes 0 as the final argument,
            // where cases 18 and 14 pass 6.
            7 -> {
                val b = o1 as BoxScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AppCompose.badge(
                        a_2.o(a_2.h(-5f, 2f), 0.0f, 0.0f, 5f, 0.0f, 11),
                        ComposeViewHelpers.getColorResource(R.color.badge_background, composer),
                        theme.badgeContentColor,
                        composer,
                        0,
                    )
                }
                Unit
            }

            // Same close label as case 10.
            6 -> {
                val y = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.close, composer)
                    val fontSize = ComposeViewHelpers.colorFromInt(18)
                    val fontWeight = FontWeight.buttonWeight
                    TextView.text(
                        text, null, theme.captionColor, fontSize, fontWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 199680, 0, 131026,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19.
            5 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Not-now label for a row, in theme.buttonTextColor with the font_semibold family.
            // Case 3 makes the same call and differs only in its string, its colour and the
            // uppercasing.
            4 -> {
                val w = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CardWrapper.getString(R.string.not_now, composer)
                    val color = theme.buttonTextColor
                    val fontFamily = ComposeViewHelpers.fontFamilyOf(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    TextView.text(
                        text, null, color, ComposeViewHelpers.colorFromInt(16), null, fontFamily, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 130994,
                    )
                }
                Unit
            }

            3 -> {
                val b = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // uppercase(Locale.ROOT) applies locale-neutral case rules, so the label does
                    // not change with the device language. In a Turkish locale, for example, i
                    // would otherwise become a dotted capital.
                    val text = CardWrapper.getString(R.string.install_caps, composer).uppercase(Locale.ROOT)
                    val color = theme.outlinedButtonTextColor
                    val fontFamily = ComposeViewHelpers.fontFamilyOf(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    TextView.text(
                        text, null, color, ComposeViewHelpers.colorFromInt(16), null, fontFamily, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 130994,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19.
            2 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            // Cancel label. It is the only branch that folds the RowScope b into the mask, which
            // is why its skip test uses the wider 0x5b mask with 18 as the target.
            1 -> {
                val b = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // Folds the scope's own change state into the mask before the skip check.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(b)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // c_2.c with 1.0f is applied to the companion first, then a_2.m with 15f.
                    // VerticalAlignElement is appended last through then.
                    val modifier = a_2.m(c_2.c(ModifierCompanion.instance, 1.0f), 15f, 0.0f, 2)
                        .then(VerticalAlignElement())
                    val text = CardWrapper.getString(R.string.cancel, composer)
                    val fontFamily = DetailsComposables.buttonFontFamily
                    val fontSize = ComposeViewHelpers.colorFromInt(20)
                    val color = theme.buttonTextColor
                    val style = TextStyle(0L, 0L, null, null, 0L, 0L, PlatformTextStyle(false), 16252927)
                    // Unlike the other text branches, it passes a modifier, TextAlign(3), a
                    // TextStyle and the values 2 and 1 in positions that the other calls leave at
                    // 0.
                    TextView.text(
                        text, modifier, color, fontSize, null, fontFamily, 0L, null, TextAlign(3), 0L,
                        2, false, 1, 0, style, composer, 1575936, 3120, 54704,
                    )
                }
                Unit
            }

            // Same arrow icon as case 19.
            0 -> {
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 19, negative values included, lands here and draws
                // the arrow icon like case 0.
                val scope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = AppComposeUtils.withNavigationBarPadding(
                        c_2.i(a_2.k(ModifierCompanion.instance, 5f), 20f)
                    )
                    IconComposables.icon(
                        com.bumptech.glide.c_2.a0(R.drawable.ic_arrow_right, 0, composer),
                        null,
                        modifier,
                        theme.iconTint,
                        composer,
                        440,
                    )
                }
                Unit
            }
        }
    }
}
