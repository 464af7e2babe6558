/*
 * Two modal dialogs built on Compose's Dialog. StatusContent turns the recycle bin view model's
 * four operation flows into a live progress view, which switches to a result line and an OK button
 * once the finished flag turns true. It reports through onResult: true from OK, and false from a
 * dismissal, which is honoured only after the end. InfoDialog is a static message card whose
 * colours arrive as packed Long values and whose button and close mark report true and false
 * through onDismiss. Each has an overload that takes an explicit composer and a default mask, maps
 * masked arguments to null or Modifier, and runs the plain form through composeWith.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The recycle bin's operation dialog: [title] (or "Please wait…") over [details], with the running
 * restore or delete's progress from [binViewModel] (files handled of the total; a spinner when
 * there is none). Once the operation finished, its result line and an OK button show; OK closes
 * the dialog with true ([onResult]).
 */
@Composable
fun StatusContent(
    title: String?,
    viewModel: MainViewModel,
    binViewModel: RecycleBinViewModel?,
    details: String,
    onResult: ((Boolean) -> Unit)?,
) {
    // Theme colours come from LocalAppTheme, not from the view model.
    val colors = LocalAppTheme.current
    // Without a bin view model each flow falls back to a constant: progress and total 0, finished
    // false, no result. The dialog then shows a spinner and no OK button.
    val progress by (binViewModel?.operationProgress ?: kotlinx.coroutines.flow.MutableStateFlow(0)).collectAsState()
    val total by (binViewModel?.operationTotal ?: kotlinx.coroutines.flow.MutableStateFlow(0)).collectAsState()
    val finished by (binViewModel?.isCongratulationDialogOpen ?: kotlinx.coroutines.flow.MutableStateFlow(false)).collectAsState()
    val result by (binViewModel?.operationResultText ?: kotlinx.coroutines.flow.MutableStateFlow("")).collectAsState()
    // A dismissal counts only after the operation has finished, and it then reports false; while
    // the operation runs, taps outside and back do nothing.
    Dialog(onDismissRequest = { if (finished) onResult?.invoke(false) }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor, RoundedCornerShape(16.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Falls back to the string resource going when no title is given.
            Text(
                text = title ?: stringResource(R.string.going),
                color = colors.textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.font_semibold)),
                textAlign = TextAlign.Center,
            )
            // An empty details string adds no line, and so no gap from spacedBy either.
            if (details.isNotEmpty()) {
                Text(details, color = colors.grayText, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            // finished switches the body from progress to result; progress and total are no longer
            // shown after that.
            if (!finished) {
                // A positive total draws a determinate bar with a count; a total of 0 leaves no
                // fraction to draw, so a spinner shows instead.
                if (total > 0) {
                    // Example: progress 3 and total 12 fill a quarter of the track.
                    LinearProgressIndicator(
                        // Read later than composition: the total may be back at 0 by then.
                        progress = { if (total > 0) progress.toFloat() / total else 0f },
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.accentColor,
                        trackColor = colors.divider,
                    )
                    // Shows the raw count, for example "3 / 12".
                    Text("$progress / $total", color = colors.grayText, fontSize = 13.sp)
                } else {
                    CircularProgressIndicator(color = colors.accentColor)
                }
            } else {
                // The result line shows only when the operation wrote one.
                if (result.isNotEmpty()) Text(result, color = colors.textColor, fontSize = 15.sp, textAlign = TextAlign.Center)
                // OK reports true; with no onResult the button does nothing, and the dialog stays
                // until its owner stops showing it.
                Button(
                    onClick = { onResult?.invoke(true) },
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor),
                ) { Text(stringResource(R.string.ok), color = Color.White) }
            }
        }
    }
}

/** [StatusContent] with the compiled tail; bits 0, 2 and 4 of [default] leave title, binViewModel and onResult null. */
@JvmName("StatusContent\$c")
fun StatusContent(
    title: String?, viewModel: MainViewModel, binViewModel: RecycleBinViewModel?, details: String, onResult: ((Boolean) -> Unit)?,
    composer: Composer, changed: Int, default: Int,
) = composeWith(composer, changed) {
    // Each masked argument becomes null before the plain StatusContent runs; unmasked ones pass
    // through as given.
    StatusContent(
        if (default and 0b1 != 0) null else title, viewModel, if (default and 0b100 != 0) null else binViewModel, details,
        if (default and 0b10000 != 0) null else onResult,
    )
}

/**
 * An information dialog: [title] (with a check mark when [checked], the operation succeeded, or an
 * info mark), [infoText] and an optional [subtitle] on [backgroundColor] in [textColor]; a button
 * labelled [label] (when given; [okOpenTrashModifier] sizes it) closes it with true, the optional
 * close mark ([showClose]) with false. [enabled] allows the button.
 */
@Composable
fun InfoDialog(
    title: String?,
    infoText: String,
    checked: Boolean,
    subtitle: String?,
    label: String?,
    modifier: Modifier,
    okOpenTrashModifier: Modifier,
    textColor: Long,
    backgroundColor: Long,
    enabled: Boolean,
    showClose: Boolean,
    onDismiss: ((Boolean) -> Unit)?,
) {
    // The Long is read as Compose's packed Color value (ULong), not as an ARGB int, so callers
    // pass Color.value reinterpreted as a Long.
    val text = Color(textColor.toULong())
    // Any outside tap or back press reports false; unlike StatusContent, this dialog can always be
    // dismissed.
    Dialog(onDismissRequest = { onDismiss?.invoke(false) }) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(backgroundColor.toULong()), RoundedCornerShape(16.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The close mark sits in its own full-width row, pushed to the right edge.
            if (showClose) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    IconButton(onClick = { onDismiss?.invoke(false) }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = text)
                    }
                }
            }
            // A 48 dp check mark or info mark in the theme's accent colour, always shown.
            Icon(
                if (checked) Icons.Filled.CheckCircle else Icons.Filled.Info,
                contentDescription = null,
                tint = LocalAppTheme.current.accentColor,
                modifier = Modifier.size(48.dp),
            )
            // Without a title, the icon is followed directly by infoText.
            if (title != null) {
                Text(title, color = text, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.font_semibold)), textAlign = TextAlign.Center)
            }
            Text(infoText, color = text, fontSize = 15.sp, textAlign = TextAlign.Center)
            // The subtitle uses the text colour at 70 % alpha.
            if (subtitle != null) Text(subtitle, color = text.copy(alpha = 0.7f), fontSize = 13.sp, textAlign = TextAlign.Center)
            // No label means no button; then only the close mark, if shown, or a dismissal closes
            // the dialog, and both report false.
            if (label != null) {
                Button(
                    onClick = { onDismiss?.invoke(true) },
                    enabled = enabled,
                    modifier = okOpenTrashModifier,
                    colors = ButtonDefaults.buttonColors(containerColor = LocalAppTheme.current.accentColor),
                ) { Text(label, color = Color.White, fontFamily = FontFamily(Font(R.font.font_semibold))) }
            }
        }
    }
}

/**
 * [InfoDialog] with the compiled tail (two changed words, then the default mask); bits 0, 3, 4, 5,
 * 6 and 11 of [default] leave title, subtitle, label, the two modifiers and onDismiss at their
 * defaults (null, or the empty modifier).
 */
@JvmName("InfoDialog\$c")
fun InfoDialog(
    title: String?, infoText: String, checked: Boolean, subtitle: String?, label: String?, modifier: Modifier?,
    okOpenTrashModifier: Modifier?, textColor: Long, backgroundColor: Long, enabled: Boolean, showClose: Boolean,
    onDismiss: ((Boolean) -> Unit)?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composeWith(composer, changed) {
    // A null modifier also falls back to the empty Modifier, even when its bit is clear.
    InfoDialog(
        if (default and 0b1 != 0) null else title, infoText, checked,
        if (default and 0b1000 != 0) null else subtitle,
        if (default and 0b10000 != 0) null else label,
        if (default and 0b100000 != 0 || modifier == null) Modifier else modifier,
        if (default and 0b1000000 != 0 || okOpenTrashModifier == null) Modifier else okOpenTrashModifier,
        textColor, backgroundColor, enabled, showClose,
        if (default and 0b100000000000 != 0) null else onDismiss,
    )
}
