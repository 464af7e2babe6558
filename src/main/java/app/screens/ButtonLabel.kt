/*
 * Renders a button's text as a composable slot: the instance holds the text, a font size and a
 * mode, and the composition runtime calls invoke with a composer and change flags. Each branch
 * either skips when nothing changed or emits one text layout using the font_semibold resource. The
 * text color is read from the theme provided through the composer.
 */
package app.screens

import app.util.ComposeViewHelpers
import material.TextComposables
import runtime.Composer
import runtime.ComposerImpl
import theme.AppTheme
import theme.AppTheme2
import java.util.Locale
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Button content: mode 0 shows the text upper-cased for the outlined button, other modes show it as is.
class ButtonLabel(
    text: String,
    fontSize: Long,
    mode: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; 0 is the only value with its own behaviour, so 1 and any other
     * value render the text unchanged in the theme's accentColor.
     */
    @JvmField
    val mode: Int = mode
    @JvmField
    val text: String = text
    @JvmField
    val fontSize: Long = fontSize

    /**
     * The first argument is ignored; the second must be the composer and the third a Number of
     * change flags, otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the masked flags equal 16 and the composer reports skipping, the body does
                // not run and the text already emitted stays in place.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = text.uppercase(Locale.ROOT)
                    val themeLocal = AppTheme2.localTheme
                    val composerImpl = composer as ComposerImpl
                    // Mode 0 takes secondaryColor, while the other branches take accentColor from
                    // the same theme.
                    val color = (composerImpl.consume(themeLocal) as AppTheme).secondaryColor
                    val font = ComposeViewHelpers.fontFamily(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    TextComposables.BasicTextLayout(
                        label, null, color, fontSize, null, font, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composerImpl, 0, 3120, 120754
                    )
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val themeLocal = AppTheme2.localTheme
                    val composerImpl = composer as ComposerImpl
                    val color = (composerImpl.consume(themeLocal) as AppTheme).accentColor
                    val font = ComposeViewHelpers.fontFamily(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    TextComposables.BasicTextLayout(
                        text, null, color, fontSize, null, font, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composerImpl, 0, 3120, 120754
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val themeLocal = AppTheme2.localTheme
                    val composerImpl = composer as ComposerImpl
                    val color = (composerImpl.consume(themeLocal) as AppTheme).accentColor
                    val font = ComposeViewHelpers.fontFamily(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    TextComposables.BasicTextLayout(
                        text, null, color, fontSize, null, font, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composerImpl, 0, 3120, 120754
                    )
                }
            }
        }
        return Unit
    }
}
