package filter

import W.W_2
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.util.ComposeViewHelpers

/**
 * The cells of the titled options grid ([kind] 1): one checkbox row per option, checked when its
 * index is in [selection]; a tap toggles it (ComposeViewHelpers.toggleSelection, which refuses to
 * select every option). The rows share [interactionSource].
 */
class OptionsGridContent(
    private val options: Array<String>,
    private val interactionSource: MutableInteractionSource,
    private val selection: W_2,
    private val context: Context,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        check(kind == 1) { "unknown options grid $kind" }
        scope.items(options.size) { index ->
            val colors = LocalAppTheme.current
            @Suppress("UNCHECKED_CAST")
            val checked = index in (selection.value as Iterable<Int>)
            Row(
                Modifier.fillMaxWidth().height(48.dp)
                    .background(colors.cardBackground, RoundedCornerShape(10.dp))
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Checkbox,
                    ) { ComposeViewHelpers.toggleSelection(index, selection, options, context) }
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                )
                Text(options[index], color = colors.textPrimary, fontSize = 15.sp, maxLines = 1)
            }
        }
    }
}
