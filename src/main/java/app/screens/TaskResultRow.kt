/*
 * A composable row for a task that has stopped. The left side holds the outcome text, and the
 * right side holds an OK button. The row only picks between two strings based on the state;
 * onAction decides what OK does.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.ui3.TaskState
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The row of a task that is no longer running (ComposeContentLambda variant 1, x4.a_2.j): what it
 * ended with (an error for FAIL, otherwise completed) and OK, which runs [onAction].
 */
@Composable
fun TaskResultRow(state: TaskState, onAction: () -> Unit) {
    // Colours come from the theme provided above this row.
    val colors = LocalAppTheme.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Only TaskState.FAIL shows the error text; every other state shows the completed text.
        // weight(1f) gives the text all the width the button leaves.
        Text(
            stringResource(if (state == TaskState.FAIL) R.string.error_message else R.string.scan_completed),
            color = colors.textColor,
            fontSize = 16.sp,
            modifier = Modifier.weight(1f),
        )
        // OK calls onAction as is; the row keeps no state of its own.
        TextButton(onClick = onAction) { Text(stringResource(R.string.ok), color = colors.accentColor) }
    }
}
