package app.utils

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media2.MainViewModel
import app.screens.ThemeGridItem
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The pieces of AppComposeUtils' dialogs and sheets (ShowTitledDialog, ShowOptionsDialog,
// ThemePickerSheet).

/**
 * The card of AppComposeUtils.ShowTitledDialog: [titleText] over [message], then the buttons. The
 * OK button runs [setDialogBoolean] with true; it is drawn in [negativeColor] for a [negative]
 * (warning) dialog and in [positiveColor] otherwise, and stays disabled until [showDialog] holds
 * true, showing the seconds left of [dialogSequence] meanwhile. A [cancelable] dialog also has a
 * cancel button, which runs [setDialogBoolean] with false. [isSmallScreen] uses smaller text.
 */
@Composable
fun AlertDialogContent(
    titleText: String,
    positiveColor: Color,
    negativeColor: Color,
    message: String,
    cancelable: Boolean,
    negative: Boolean,
    isSmallScreen: Boolean,
    showDialog: MutableState<Boolean>,
    context: Context,
    setDialogBoolean: (Boolean) -> Unit,
    dialogSequence: MutableIntState,
) {
    val colors = LocalAppTheme.current
    val enabled = showDialog.value
    val okColor = if (negative) negativeColor else positiveColor
    Column(
        Modifier.fillMaxWidth().background(colors.background, RoundedCornerShape(16.dp)).padding(20.dp),
    ) {
        Text(
            titleText,
            color = colors.textColor,
            fontSize = if (isSmallScreen) 17.sp else 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(12.dp))
        Text(message, color = colors.textColor, fontSize = if (isSmallScreen) 13.sp else 15.sp)
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            if (cancelable) {
                OutlinedButton(onClick = { setDialogBoolean(false) }) {
                    Text(context.getString(R.string.cancel), color = colors.textColor)
                }
                Spacer(Modifier.width(12.dp))
            }
            Button(
                onClick = { setDialogBoolean(true) },
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(containerColor = okColor),
            ) {
                val ok = context.getString(R.string.ok)
                Text(if (enabled) ok else "$ok (${dialogSequence.intValue})", color = Color.White)
            }
        }
    }
}

/**
 * The countdown of AppComposeUtils.ShowTitledDialog: with [hasPermission] the OK button is held
 * back for the seconds in [dialogSequence] (counted down once a second) and then enabled through
 * [showDialog]; without it the button is enabled at once.
 */
suspend fun runDialogCountdown(hasPermission: Boolean, showDialog: MutableState<Boolean>, dialogSequence: MutableIntState) {
    if (hasPermission) {
        while (dialogSequence.intValue > 0) {
            delay(1000L)
            dialogSequence.intValue = dialogSequence.intValue - 1
        }
    }
    showDialog.value = true
}

/**
 * Closes AppComposeUtils.ShowOptionsDialog without a change ([setDialogBoolean]) and records the
 * cancel in the analytics.
 */
fun handleOptionsCancel(
    syncEntries: CoroutineScope,
    appPreference: AppPreferences,
    context: Context,
    viewModel: MainViewModel,
    setDialogBoolean: () -> Unit,
) {
    AnalyticsHelper.logEvent(context, "Options_Dialog_Cancel_Btn_Clk", null)
    setDialogBoolean()
}

/**
 * The body of AppComposeUtils.ShowOptionsDialog's sheet, the file-size filter: [title], the sizes of
 * [entries] with [currentEntryText] chosen (a tap chooses another through [setCurrentEntryText]),
 * Cancel and OK (app.filter.ModalBottomSheetContent kind 0). Both go to [onApply] (the size saver,
 * app.settings.ui.BoundLambda) with the chosen entry's index, OK to save it.
 */
@Composable
fun RadioButtonDialog(
    title: String,
    entries: Array<String>,
    currentEntryText: String,
    setCurrentEntryText: (String) -> Unit,
    isLargeLandscape: Boolean,
    onApply: (Any?, Any?) -> Any?,
) {
    app.filter.ModalBottomSheetContent(
        title, entries, currentEntryText, setCurrentEntryText, isLargeLandscape,
        { save: Boolean -> onApply(entries.indexOf(currentEntryText), save); Unit }, 0,
    )
}

/**
 * The grid of AppComposeUtils.ThemePickerSheet: one card per promoted app code of [themeKeys]
 * (ThemeGridItem, labelled from [themeNames]) in [gridCells] columns under [innerPadding]. Without
 * an [activity] to open the apps from, the grid is empty.
 */
@Composable
fun ThemeSheetContent(
    innerPadding: PaddingValues,
    windowSizeClass: WindowSizeClass?,
    gridCells: GridCells,
    appPreference: AppPreferences,
    context: Context,
    themeKeys: List<String>,
    currentTheme: AppTheme,
    isCompactWidth: Boolean,
    activity: Activity?,
    themeNames: Array<String>,
) {
    LazyVerticalGrid(
        columns = gridCells,
        modifier = Modifier.fillMaxSize().background(Color((currentTheme.background).toULong())),
        contentPadding = PaddingValues(
            top = innerPadding.calculateTopPadding() + 16.dp,
            bottom = innerPadding.calculateBottomPadding() + 16.dp,
        ),
    ) {
        if (activity != null) {
            items(themeKeys.size) { index ->
                ThemeGridItem(themeKeys, windowSizeClass, currentTheme, isCompactWidth, activity, context, themeNames, index)
            }
        }
    }
}

/**
 * Scaffold with the container colour packed as a long (the scheme's long fields), as
 * AppComposeUtils.ThemePickerSheet passes it.
 */
@Composable
fun Scaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    containerColor: Long,
    contentWindowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(
    modifier = modifier,
    topBar = topBar,
    containerColor = Color(containerColor.toULong()),
    contentWindowInsets = contentWindowInsets,
    content = content,
)
