/*
 * Shows a file's details in a modal dialog that can be closed in two ways. A back press or outside
 * tap (the dialog's dismiss request) and the OK button both run the same close lambda. That lambda
 * writes false into the caller's shown state, if one was given, and then runs the optional
 * callback, so a caller can track visibility through either. The second overload takes the
 * composer, the changed mask and the default bits. It forwards to the first through composeWith
 * and passes null for each optional argument whose default bit is set.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.media.MediaUtils
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * A file's details in a dialog (File details): its name, path, size and date. Closing it clears
 * [shownState] (when given) and runs [onDismiss]. [viewModel] and [itemType] are the list the file
 * belongs to.
 */
@Composable
fun FileDetailsScreen(
    shownState: MutableState<Any?>?,
    details: AllFileDetailsData,
    viewModel: MainViewModel,
    itemType: ItemCallbacks?,
    onDismiss: (() -> Unit)?,
) {
    val colors = LocalAppTheme.current
    val context = LocalContext.current
    // The trailing Unit makes this a () -> Unit, so the same lambda serves as both the dismiss
    // request and the OK button's click.
    val close = {
        shownState?.value = false
        onDismiss?.invoke()
        Unit
    }
    Dialog(onDismissRequest = close) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor, RoundedCornerShape(16.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(R.string.show_file_dialog_title), color = colors.textColor, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.font_semibold)))
            Text(details.title, color = colors.textColor, fontSize = 15.sp)
            Text(details.path, color = colors.grayText, fontSize = 13.sp)
            Text(MediaUtils.formatSize(context, details.size), color = colors.grayText, fontSize = 13.sp)
            // An empty date leaves the line out entirely, so no blank gap takes its place.
            if (details.date.isNotEmpty()) Text(details.date, color = colors.grayText, fontSize = 13.sp)
            TextButton(onClick = close, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.ok), color = colors.accentColor)
            }
        }
    }
}

/** [FileDetailsScreen] with the compiled tail; bits 0, 3 and 4 of [default] leave shownState, itemType and onDismiss null. */
@JvmName("FileDetailsScreen\$c")
fun FileDetailsScreen(
    shownState: MutableState<Any?>?, details: AllFileDetailsData, viewModel: MainViewModel, itemType: ItemCallbacks?,
    onDismiss: (() -> Unit)?, composer: Composer, changed: Int, default: Int,
) = composeWith(composer, changed) {
    // Each optional argument is tested against its bit of the default mask. For example, default =
    // 0b11001 (25) passes null for shownState, itemType and onDismiss, while default = 0 passes
    // all three through.
    FileDetailsScreen(
        if (default and 0b1 != 0) null else shownState, details, viewModel,
        if (default and 0b1000 != 0) null else itemType, if (default and 0b10000 != 0) null else onDismiss,
    )
}
