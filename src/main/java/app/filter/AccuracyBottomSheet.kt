/*
 * Shows the similar-scan accuracy picker in a modal sheet and keeps the chosen level in local
 * state until a button is pressed.
 */
package app.filter

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.launch

/**
 * The sheet of the home "Accuracy" row (similar photos): [AccuracySliderContent] over the levels the
 * similar scan knows (8, 12, 20), preset from AccuracyOfSimilarScan; OK saves the level
 * (SaveAccuracyPrefsCoroutine), Cancel or a swipe only closes ([onDismiss]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccuracyBottomSheet(viewModel: MainViewModel, isTablet: Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The level is read from preferences once, when the sheet first composes. Moving the slider
    // only changes this state, so closing without OK leaves the saved level unchanged.
    val accuracy = remember { mutableIntStateOf(AppPreferences.getAccuracyOfSimilarScan(context)) }
    // skipPartiallyExpanded makes the sheet open fully expanded instead of stopping halfway.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // The saving block runs in the sheet's remembered scope, which is cancelled if the sheet
        // leaves the composition before the block finishes.
        AccuracySliderContent(RoundedCornerShape(10.dp), listOf(8, 12, 20), accuracy, isTablet) { save ->
            scope.launch { SaveAccuracyPrefsCoroutine(save, AppPreferences, context, viewModel, onDismiss, accuracy).run() }
        }
    }
}
