package filter

import W.W_2
import android.content.Context
import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the titled options grid ([kind] 1): recomposes ComposeViewHelpers.titledOptionsGrid. */
class OptionsSheetRestart(
    private val title: String,
    private val options: Array<String>,
    private val selection: W_2,
    private val gridHeight: Float,
    private val context: Context,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 1) { "unknown restart $kind" }
        ComposeViewHelpers.titledOptionsGrid(title, options, selection, gridHeight, context, composer, updateChangedFlags(changed or 1))
    }
}
