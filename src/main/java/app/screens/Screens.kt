/*
 * A composable screen that shows a ScreenModel's title and message. It takes its colours from
 * LocalAppTheme at draw time, so whatever theme the surrounding composition provides applies.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ScreenModel
import app.theme.LocalAppTheme
import runtime.composeWith

/** Simple screens drawn from a model, as compiled code calls them (with composer and changed flags). */
object Screens {
    /** [model]'s title over its message, centred on the theme's background. */
    @JvmStatic
    fun Content(model: ScreenModel, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // The theme is read inside the composition, so a different theme provided above recomposes
        // this screen.
        val colors = LocalAppTheme.current
        // spacedBy with CenterVertically puts 12dp between the two texts and also centres the pair
        // vertically in the padded area.
        Column(
            modifier = Modifier.fillMaxSize().background(colors.background).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            // The bold, larger title sits above the gray message; both are centred horizontally.
            Text(model.title, color = colors.textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(model.message, color = colors.grayText, fontSize = 15.sp, textAlign = TextAlign.Center)
        }
    }
}
