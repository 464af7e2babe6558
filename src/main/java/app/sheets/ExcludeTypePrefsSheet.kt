/*
 * Builds the exclude sheets: one picks a single file size from chips, the other checks media types
 * in a scrolling list, and both end with the same Cancel/OK row. The size sheet keeps the choice
 * in remembered state that the chips write to, and an effect forwards real changes to the caller.
 * The type sheet reads the caller's selection state directly and routes every toggle through
 * MultiTargetBooleanAction, so that state stays the only copy. Both report the button pressed to
 * the save handler they are given.
 */
package app.sheets

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filter.ExcludeWpSettingsContent
import app.filter.FolderTypeToggleHandler
import app.filter.MultiTargetBooleanAction
import app.filter.ToggleAction
import app.options.SizeOptionHandler
import app.state.OptionsSheetState
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.uncheckedCast

/** The two buttons at the foot of an exclude sheet: "Cancel" closes ([onCancel]), "OK" saves ([onOk]). */
@Composable
private fun SheetButtons(onCancel: () -> Any?, onOk: () -> Any?) {
    val colors = LocalAppTheme.current
    // Both buttons sit at the row's end, Cancel first, and whatever the callbacks return is
    // ignored.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.cancel), color = colors.accentColor) }
        TextButton(onClick = { onOk() }) { Text(stringResource(R.string.ok), color = colors.accentColor) }
    }
}

/**
 * The file-size filter sheet (J17): [title], the sizes of [options] as chips with [selected]
 * chosen (ExcludeWpSettingsContent; choosing one hands it to [onSelect]), and the buttons that save ([onApply] true) or close.
 * [isTablet] gives the list more room.
 */
@Composable
fun ExcludeTypePrefsSheet(
    title: String,
    options: Array<String>,
    selected: String,
    onSelect: (String) -> Unit,
    isTablet: Boolean,
    onApply: SizeOptionHandler,
) {
    val colors = LocalAppTheme.current
    val context = LocalContext.current
    // The chips (ExcludeWpSettingsContent) hold the chosen size; a new choice goes to onSelect.
    val chosen = remember(selected) { mutableStateOf<Any?>(selected) }
    // The effect restarts whenever the chosen value changes. Comparing it with selected skips the
    // first run and any return to the caller's value, so onSelect sees only new choices. The cast
    // requires the chips to write Strings.
    LaunchedEffect(chosen.value) { if (chosen.value != selected) onSelect(chosen.value as String) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, color = colors.textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Visibility is fixed at true, so the chips are always shown. The block's scope is still
        // needed because the content is invoked on it.
        AnimatedVisibility(visible = true) {
            // The first argument grows by 70 for every pair of options, rounding up: five options
            // give (5 + 1) / 2 * 70 = 210.
            ExcludeWpSettingsContent((options.size + 1) / 2 * 70f, 2, options, uncheckedCast(chosen), context, colors)
                .invoke(this, currentComposer, 0)
        }
        // Cancel calls onApply with false and OK with true.
        SheetButtons({ onApply(false) }, { onApply(true) })
    }
}

/**
 * The folder-scan media types sheet ([kind] 2) or the WhatsApp media types sheet ([kind] 3)
 * (J17): the types of [options], those whose indices [selected] holds checked (the indices the
 * scans read; at least one stays unchecked: MultiTargetBooleanAction), and the buttons that
 * save ([onApply], FolderTypeToggleHandler, with true) or close (ToggleAction). The list scrolls
 * with [scrollState].
 */
@Composable
fun ExcludeTypePrefsSheet(
    scrollState: OptionsSheetState,
    options: Array<String>,
    selected: MutableState<List<String>>,
    context: Context,
    isTablet: Boolean,
    onApply: FolderTypeToggleHandler,
    kind: Int,
) {
    val colors = LocalAppTheme.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Kind 3 takes the WhatsApp title and every other kind takes the folder-scan title.
        Text(
            stringResource(if (kind == 3) R.string.whatsapp_folders_title else R.string.folder_scan),
            color = colors.textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The list is capped at 480 dp on tablets and 360 dp elsewhere and scrolls past that with
        // the caller's scroll state, so the buttons below stay in view.
        Column(Modifier.heightIn(max = if (isTablet) 480.dp else 360.dp).verticalScroll(scrollState)) {
            // Checks go by index: the state's list is read as holding Int indices, whatever
            // element type its declaration gives.
            val indices = runtime.uncheckedCast<MutableState<Collection<Int>>>(selected)
            options.forEachIndexed { index, option ->
                val checked = index in indices.value
                // A fresh toggle is built for each row on every composition. It gets the row
                // index, the shared state, all options and the kind, and is handed the checked
                // value the user asks for.
                val toggle = MultiTargetBooleanAction(index, selected, options, context, kind)
                // A tap anywhere in the row sends the opposite of the current check, the same as
                // tapping the box itself.
                Row(
                    Modifier.fillMaxWidth().clickable { toggle.invoke(!checked) }.padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { toggle.invoke(it) },
                        colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                    )
                    Text(option, color = colors.textColor, fontSize = 15.sp)
                }
            }
        }
        // Cancel and OK wrap the same handler and differ only by the codes 0 and 2 that each
        // ToggleAction carries.
        SheetButtons(ToggleAction(onApply, 0), ToggleAction(onApply, 2))
    }
}
