/*
 * Renders the label of a dialog button as a composable lambda, with the body picked by variant.
 * Variants 0 to 4 each draw one BasicTextLayout.Text. Each uses a fixed string resource (later,
 * close or cancel), a color read from the AppTheme that AppTheme2.localTheme provides, and a
 * second value chosen from selected. Any other variant hands selected to AnimatedContent together
 * with ComposableSingletons.cardContent. Every branch casts p2 to the composer and p3 to the Int
 * change flags, runs the same skip check and returns Unit.
 */
package app.screens

import animation.AnimatedContentKt
import app.media.QueryBuilder
import app.util.ComposeViewHelpers
import app.utils.AppComposeUtils
import com.bumptech.glide.NavComposeUtils
import app.ui3.ComposableSingletons
import functions.ComposableFunction3
import material.BasicTextLayout
import resources.CardWrapper
import runtime.Composer
import runtime.ComposerImpl
import theme.AppTheme
import theme.AppTheme2
import runtime.end
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * selected is fixed at construction and steers the per-variant choice of the value passed after
 * the color; variant picks which of the six branches invoke runs, and values outside 0 to 4 all
 * take the AnimatedContent branch.
 */
class ButtonContent(val selected: Boolean, val variant: Int) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(variant) {
            0 -> {
                val composer = p2 as ComposerImpl
                // Masking with 0x51 keeps three flag bits, and drawing is skipped only when they
                // equal 16 and the composer reports skipping. For p3 = 16 the mask gives 16, so a
                // skipping composer jumps to the group end. For p3 = 17 it gives 17, so the text
                // is always drawn.
                if (((p3 as Int) and 0x51) != 16 || !p2.skipping) {
                    // Tablet layout is checked before selected, so on a tablet colorFromInt(20) is
                    // passed whatever selected holds; otherwise selected picks colorFromInt(16)
                    // and unselected picks colorFromInt(17).
                    BasicTextLayout.Text(
                        CardWrapper.stringResource(
                            R.string.later,
                            p2
                        ), null, (composer.consume(AppTheme2.localTheme) as AppTheme).outlinedButtonColor,
                        if (AppComposeUtils.isTabletLayout(p2))
                            ComposeViewHelpers.colorFromInt(20)
                        else if (selected) ComposeViewHelpers.colorFromInt(
                            16
                        ) else ComposeViewHelpers.colorFromInt(17),
                        null,
                        ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)),
                        0L, null, null, 0L, 0, false, 0, 0, null, p2, 0, 0,
                        130994
                    )
                } else {
                    // Skipping leaves the previously composed text in place without reading the
                    // theme, string or font again.
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Int) and 0x51) != 16 || !p2.skipping) {
                    BasicTextLayout.Text(
                        CardWrapper.stringResource(
                            R.string.close,
                            p2
                        ), null, (composer.consume(AppTheme2.localTheme) as AppTheme).outlinedButtonColor,
                        run {
                            // This start and the end(false) below bracket the selected-dependent
                            // computation in its own group, so the composer sees a matching start
                            // and end whichever branch of the if is taken.
                            p2.startReplaceableGroup(100690300)
                            // When selected, the text_size_message dimension is combined with the
                            // 4294967296L constant through packFloatToLong; when not selected,
                            // colorFromInt(15) is passed instead.
                            val size = if (selected) ComposeViewHelpers.packFloatToLong(
                                4294967296L,
                                NavComposeUtils.dimenValue(
                                    R.dimen.text_size_message,
                                    composer
                                )
                            ) else ComposeViewHelpers.colorFromInt(15)
                            p2.end(false)
                            size
                        },
                        null,
                        ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)),
                        0L, null, null, 0L, 0, false, 0, 0, null, p2, 0, 0,
                        130994
                    )
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Int) and 0x51) != 16 || !p2.skipping) {
                    // Same shape as variant 1, including the group bracketing, but with the cancel
                    // string and buttonContentColor in place of close and outlinedButtonColor.
                    BasicTextLayout.Text(
                        CardWrapper.stringResource(
                            R.string.cancel,
                            p2
                        ), null, (composer.consume(AppTheme2.localTheme) as AppTheme).buttonContentColor,
                        run {
                            p2.startReplaceableGroup(100726428)
                            val size = if (selected) ComposeViewHelpers.packFloatToLong(
                                4294967296L,
                                NavComposeUtils.dimenValue(
                                    R.dimen.text_size_message,
                                    composer
                                )
                            ) else ComposeViewHelpers.colorFromInt(15)
                            p2.end(false)
                            size
                        },
                        null,
                        ComposeViewHelpers.fontFamilyOf(NavComposeUtils.font(R.font.font_semibold)),
                        0L, null, null, 0L, 0, false, 0, 0, null, p2, 0, 0,
                        130994
                    )
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Int) and 0x51) != 16 || !p2.skipping) {
                    // Unlike variants 1 and 2, the dimension resource itself flips with selected:
                    // text_size_button when not selected and text_size_small when selected. Each
                    // is resolved through QueryBuilder.dimenTextUnit under its own group key.
                    BasicTextLayout.Text(
                        CardWrapper.stringResource(
                            R.string.close,
                            p2
                        ), null, (composer.consume(AppTheme2.localTheme) as AppTheme).textButtonColor,
                        if (!selected) {
                            p2.startReplaceableGroup(-1386636643)
                            QueryBuilder.dimenTextUnit(
                                R.dimen.text_size_button,
                                composer,
                                4294967296,
                                false
                            )
                        } else {
                            p2.startReplaceableGroup(-1386639235)
                            QueryBuilder.dimenTextUnit(
                                R.dimen.text_size_small,
                                composer,
                                4294967296,
                                false
                            )
                        }, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p2, 0, 0, 131058
                    )
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Int) and 0x51) != 16 || !p2.skipping) {
                    // Mirrors variant 3 with the cancel string, using its own pair of group keys
                    // for the two selected cases.
                    BasicTextLayout.Text(
                        CardWrapper.stringResource(
                            R.string.cancel,
                            p2
                        ), null, (composer.consume(AppTheme2.localTheme) as AppTheme).textButtonColor,
                        if (!selected) {
                            p2.startReplaceableGroup(-1386591651)
                            QueryBuilder.dimenTextUnit(
                                R.dimen.text_size_button,
                                composer,
                                4294967296,
                                false
                            )
                        } else {
                            p2.startReplaceableGroup(-1386593347)
                            QueryBuilder.dimenTextUnit(
                                R.dimen.text_size_small,
                                composer,
                                4294967296,
                                false
                            )
                        }, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p2, 0, 0, 131058
                    )
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                // Every variant outside 0 to 4 lands here; the same 0x51 check applies, reached by
                // casting the Composer to ComposerImpl.
                if (((p3 as Int) and 0x51) != 16 || !(composer as ComposerImpl).skipping) {
                    val content = ComposableSingletons.cardContent
                    // selected is passed as the first argument along with the shared cardContent
                    // lambda, and p2 is forwarded as the composer.
                    AnimatedContentKt.AnimatedContent(selected, null, null, null, "", null, content, p2, 1597440)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
