/*
 * Supplies the pieces of the language dialog. OptionListContent and ConfirmAction only forward
 * their arguments to LanguageOptionsListBuilder and SettingsClickAction, and OptionListContent
 * wraps onSelect in a fresh lambda on the way. LabelContent is a Compose function object that
 * draws a button label when it is invoked with a Composer and a change mask. The two extension
 * functions at the end pass their context and value straight on under the same name.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.control.ScreenController
import app.media.MediaUtils
import app.ui3.AppPreferences
import app.viewmodel.ScreenViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/** The language dialog's list: one radio row per language of [labels], [selected] checked (LanguageOptionsListBuilder). */
fun OptionListContent(
    labels: Array<String>,
    selected: String,
    onSelect: (Any?) -> Any?,
    large: Boolean,
): (LazyListScope) -> Unit = LanguageOptionsListBuilder(labels, selected, { onSelect(it) }, large)

/** The language dialog's OK: stores and applies the chosen language (SettingsClickAction kind 0). */
fun ConfirmAction(
    context: Context,
    languageMap: Map<*, *>,
    selected: String,
    preferences: ScreenViewModel,
    languageCodes: Array<String>,
    controller: ScreenController,
    kind: Int,
): () -> Unit = SettingsClickAction(context, languageMap, selected, preferences, languageCodes, controller, kind)

/** The label of the language dialog's buttons: [kind] 3 is Cancel, 4 is OK; [large] picks the bigger text. */
class LabelContent(private val large: Boolean, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    // composeWith runs the block under the given composer and changed mask, so an instance can be
    // passed wherever a (RowScope, Composer, Int) content lambda is expected.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // Every kind other than 3 shows OK, not only kind 4; kind 0, for example, also reads OK.
        // The label is white, at 18 sp when large and 15 sp otherwise.
        Text(
            text = stringResource(if (kind == 3) R.string.cancel else R.string.ok),
            color = Color.White,
            fontSize = if (large) 18.sp else 15.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
        )
    }
}

/** AppPreferences.setLanguagePosition, called with its position argument named. */
internal fun AppPreferences.setLanguagePosition(context: Context, position: Int) = setLanguagePosition(context, position)

/** MediaUtils.setAppLocale, called with its language argument named. */
internal fun MediaUtils.Companion.setAppLocale(context: Context, languageCode: String?) = setAppLocale(context, languageCode)
