/*
 * Builds the exclude-types sheet from the four saved type lists and keeps each list, and each
 * category's on/off flag, in its own state. The saving callback and the sheet body share these
 * states, so whatever the user ticks is what gets saved when they confirm.
 */
package app.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.media2.MainViewModel
import app.settings.ui.ContextAction
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import runtime.uncheckedCast

/**
 * The exclude-types sheet of the home "Image types" row (J17): per category (photos, audios, videos,
 * documents) the types to leave out of scans, preset from the saved Exclude*TypeIndices; OK saves
 * them (FilterContentLambda, SaveExcludeTypesJob) and closes through [onDismiss], Cancel or a swipe
 * only closes. The body is [ExcludeTypesSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExcludeTypesBottomSheet(viewModel: MainViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The cast throws if the current theme is not an AppTheme.
    val theme = LocalAppTheme.current as AppTheme
    val scope = rememberCoroutineScope()
    // Preferences are read once for the life of the sheet's composition. The order image, audio,
    // video, docs is the index order that every list below relies on.
    val saved = remember {
        listOf(
            AppPreferences.getExcludeImgTypeIndices(context), AppPreferences.getExcludeAudioTypeIndices(context),
            AppPreferences.getExcludeVideoTypeIndices(context), AppPreferences.getExcludeDocsTypeIndices(context),
        )
    }
    // Each category's selection state starts with its saved list.
    val selections = remember { saved.map { mutableStateOf<Any?>(it) } }
    // A category's types are listed while its box is ticked; it starts ticked when types are left out.
    val sectionsOn = remember { saved.map { mutableStateOf<Any?>(it.isNotEmpty()) } }
    // The callback is built once, so it keeps the scope, context, view model and onDismiss from
    // the first composition.
    val callbacks = remember {
        val save = FilterContentLambda(
            AppPreferences, context, scope, uncheckedCast<MutableState<List<String>>>(selections[0]),
            uncheckedCast(selections[1]), uncheckedCast(selections[2]), uncheckedCast(selections[3]), viewModel, onDismiss,
        )
        // Wrapping the function in the FilterContentLambda interface lets it be passed wherever
        // that type is expected.
        object : FilterContentLambda {
            override fun invoke(apply: Boolean) = save(apply)
        }
    }
    // The selections and flags are passed in the same category order. The sheet also gets an empty
    // remembered list, a scroll state and whether the screen is in landscape.
    val sheet = ExcludeTypesSheet(
        ContextAction(context, 1), callbacks, theme, selections[0], selections[1], selections[2], selections[3],
        sectionsOn[0], sectionsOn[1], sectionsOn[2], sectionsOn[3], context, remember { mutableStateListOf<Any?>() },
        rememberScrollState(), LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE,
    )
    // Swiping the sheet away or tapping outside it calls callbacks(false), the same path as
    // Cancel, so nothing is saved.
    ModalBottomSheet(
        onDismissRequest = { callbacks(false) }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = uncheckedCast<@Composable ColumnScope.() -> Unit>(sheet))
}
