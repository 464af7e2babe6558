/*
 * Holds the sizes, colours, theme, label, view model, slot content and permission state for one
 * feature card and, when invoked from a composable, passes them on to MainFeatureCard.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.ui.MainFeatureCard
import app.media2.MainViewModel

class ComposableContentWrapper(
    private val firstSize: Dp,
    firstSpare: Long,
    private val secondSize: Dp,
    secondSpare: Long,
    private val thirdSize: Dp,
    private val firstColor: Color,
    thirdSpare: Long,
    spareText: String,
    private val secondColor: Color,
    fourthSpare: Long,
    private val enabled: Boolean,
    private val theme: AppTheme,
    private val label: String,
    private val mainViewModel: MainViewModel,
    private val leadingContent: @Composable () -> Unit,
    private val trailingContent: @Composable () -> Unit,
    private val afterGrantNotiPermission: MutableState<*>
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here must match MainFeatureCard's
        // parameter order: the three Dp values come first, then the two colours, then the rest.
        MainFeatureCard(
            firstSize,
            secondSize,
            thirdSize,
            firstColor,
            secondColor,
            enabled,
            theme,
            label,
            mainViewModel,
            leadingContent,
            trailingContent,
            afterGrantNotiPermission
        )
    }
}
