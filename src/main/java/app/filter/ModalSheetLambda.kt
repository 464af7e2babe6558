package app.filter

import app.screens.ThemeFlow
import app.ui3.AppTheme
import app.media2.MainViewModel
import app.filter.FlowValueHolder as MutableFlowValue
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import runtime.composeWith

// Content of a ModalBottomSheet: the sheet body on a surface in the theme's background color.
class ModalSheetLambda(
    private val uiModel: AppTheme,
    private val content: (Any) -> Unit,
    private val viewModel: MainViewModel,
    private val flow: MutableFlowValue,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
    private val context: Context,
    private val showSheet: MutableState<Boolean>,
    private val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        // Every kind renders the same thing: ThemeFlow wrapped in a Surface. The Surface paints
        // the sheet body with uiModel.background and gives the children a matching content color.
        when (kind) {
            0 -> {
                Surface(color = uiModel.background) {
                    ThemeFlow(uiModel, content, viewModel, flow, expanded, checked, context, showSheet)
                }
            }
            else -> {
                Surface(color = uiModel.background) {
                    ThemeFlow(uiModel, content, viewModel, flow, expanded, checked, context, showSheet)
                }
            }
        }
    }

    /**
     * Function3's erased invoke(Any?, Any?, Any?), which the Compose compiler leaves out for a class with
     * a composable supertype: Compose calls the content through it.
     */
    @JvmName("invoke")
    fun invokeErased(sheetScope: Any?, composer: Any?, changed: Any?): Any? {
        composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(sheetScope as ColumnScope) }
        return Unit
    }
}
