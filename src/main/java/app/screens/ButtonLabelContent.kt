/*
 * Renders a button's label as one Text, chosen by an integer mode fixed at construction. One
 * constructor supplies the label text and the other a theme object, and invoke must run inside
 * composition. Modes 0, 1 and 2 show the given text in the semibold font, cut to one line with an
 * ellipsis. Mode 0 upper-cases it in LocalAppTheme's label color, while modes 1 and 2 use its
 * accent color. Any other mode shows the cancel string in the passed theme's accent color.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.display.isTablet
import app.util.AppTheme
import app.util.LocalAppTheme
import java.util.Locale
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ButtonLabelContent {
    private val mode: Int
    private val compact: Boolean
    private val text: String
    /**
     * Only the second constructor sets this; the first leaves it null. The else branch of invoke
     * casts it to AppTheme, so modes outside 0..2 pair with that constructor.
     */
    private val theme: Any?

    constructor(mode: Int, text: String, compact: Boolean) {
        this.mode = mode
        this.compact = compact
        this.text = text
        this.theme = null
    }

    constructor(mode: Int, theme: Any?, compact: Boolean) {
        this.mode = mode
        this.compact = compact
        this.theme = theme
        this.text = ""
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        when (mode) {
            0 -> {
                // Locale.ROOT makes the upper-casing independent of the device language. The size
                // is 17sp on tablets, otherwise 16sp when not compact and 15sp when compact.
                Text(
                    text = text.uppercase(Locale.ROOT),
                    color = LocalAppTheme.current.labelColor,
                    fontSize = if (isTablet()) 17.sp else if (!compact) 16.sp else 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_semibold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            1 -> {
                Text(
                    text = text,
                    color = LocalAppTheme.current.accentColor,
                    fontSize = if (isTablet()) 17.sp else if (!compact) 16.sp else 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_semibold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            2 -> {
                Text(
                    text = text,
                    color = LocalAppTheme.current.accentColor,
                    fontSize = if (isTablet()) 17.sp else if (!compact) 16.sp else 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_semibold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            else -> {
                // Here compact raises the size: 20sp when compact, else 15sp. There is no tablet
                // check and no line limit.
                Text(
                    text = stringResource(R.string.cancel),
                    color = (theme as AppTheme).accentColor,
                    fontSize = if (compact) 20.sp else 15.sp,
                    fontFamily = FontFamily(Font(R.font.font_semibold))
                )
            }
        }
    }
}
