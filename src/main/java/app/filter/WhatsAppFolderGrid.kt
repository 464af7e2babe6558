package app.filter

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.media2.MainViewModel
import app.theme.AppThemeColors
import app.ui3.AppPreferences

/**
 * The WhatsApp folders of the WhatsApp exclude settings as grid cells: each folder ([labels]) with
 * a switch that leaves it out of scans or back in (its index in "ExcludeWpDataTypeList"); a change
 * is saved at once and marks the WhatsApp results for a rescan. [isDarkTheme] and
 * [interactionSource] are the screen's.
 */
class WhatsAppFolderGrid(
    private val labels: Array<String>,
    private val interactionSource: MutableInteractionSource,
    private val isDarkTheme: MutableState<Boolean>,
    private val context: Context,
    private val callbacks: AppThemeColors,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.itemsIndexed(labels.toList()) { index, label ->
            val excluded = remember { mutableStateOf(index in excludedIndices()) }
            val toggle = { on: Boolean ->
                excluded.value = on
                val indices = excludedIndices().let { if (on) it + index else it - index }
                AppPreferences.initPreferences(context)
                AppPreferences.prefs!!.edit().putString("ExcludeWpDataTypeList", AppPreferences.gson.toJson(indices)).apply()
                AppPreferences.prefs!!.edit().putBoolean("IsToShowFilerIcOnExcludeWpMedia", indices.isNotEmpty()).apply()
                MainViewModel.isWhatsAppClearPending.value = true
            }
            Row(
                Modifier.fillMaxWidth().clickable(interactionSource = interactionSource, indication = null) { toggle(!excluded.value) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, color = callbacks.textColor, fontSize = 14.sp, modifier = Modifier.weight(1f))
                Switch(
                    checked = excluded.value,
                    onCheckedChange = toggle,
                    colors = SwitchDefaults.colors(checkedTrackColor = callbacks.accentColor),
                )
            }
        }
    }

    /** The indices of the excluded WhatsApp folders, as stored. */
    private fun excludedIndices(): Set<Int> =
        AppPreferences.getExcludeWpDataTypeList(context).mapNotNull { (it as? Number)?.toInt() }.toSet()
}
