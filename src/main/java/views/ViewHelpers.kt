package views

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import common.composeValue

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object ViewHelpers {
    /** stringResource(id). */
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = composeValue(composer, 0) { stringResource(id) }

    /** The size-only limit sheet's OK button (lists.ListScreens.render). */
    @androidx.compose.material3.ExperimentalMaterial3Api
    @JvmStatic
    fun fileList(
        onApply: (Any?) -> Any?, theme: app.theme.AppTheme, viewModel: app.media2.MainViewModel, sortValue: Triple<*, *, *>,
        sheetState: androidx.compose.material3.SheetState, countState: androidx.compose.runtime.State<Any?>,
        sizeState: androidx.compose.runtime.State<Any?>, context: android.content.Context, composer: Composer, changed: Int,
    ) = lists.ListScreens.render(onApply, theme, viewModel, sortValue, sheetState, countState, sizeState, context, composer, changed)
}
