/*
 * Adapts untyped grid states to GridContentBuilder, casting each holder and the theme on every
 * call and emitting the grid's cells into the given LazyGridScope.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.media2.MainViewModel
import app.ui3.AppTheme
import runtime.uncheckedCast

/**
 * The cells of a flat result grid: GridContentBuilder over the files [files] holds, each a
 * selectable thumbnail [spacing] dp apart whose eye opens the preview ([previewFile],
 * [showPreview]).
 */
class ThumbnailLambda(
    private val files: State<*>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val spacing: Float,
    private val theme: AppTheme,
    private val previewFile: State<*>,
    private val showPreview: State<*>,
) : (LazyGridScope) -> Unit {
    /**
     * A new builder per invocation reads whatever the states hold now; a theme that is not an
     * app.theme.AppTheme fails the cast here.
     */
    override fun invoke(scope: LazyGridScope) = GridContentBuilder(
        uncheckedCast(files), viewModel, context, spacing, theme as app.theme.AppTheme, uncheckedCast(previewFile),
        uncheckedCast(showPreview),
    ).invoke(scope)
}
