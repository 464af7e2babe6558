/*
 * Composes a padded, full-width column whose only child is the item grid from
 * NavComposeUtils.ExcludeWpItemRow. The grid takes its column count from index and its height from
 * height in dp. Its content is a RecycleBinCallbacks, which is the ExcludeFileOptionsGrid type
 * under an import alias. That content is built from the labels, theme state, context and callbacks
 * held here, plus an interaction source remembered in the same composition.
 */
package app.filter

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.ExcludeFileOptionsGrid as RecycleBinCallbacks
import app.ui.AppTheme
import com.bumptech.glide.NavComposeUtils

/**
 * Content lambda that Compose can call inside an animated visibility block. Every input is fixed
 * at construction, so changing labels or grid size needs a new instance. Only isDarkTheme can
 * change in place, through its MutableState.
 */
class ExcludeWpSettingsContent(
    private val height: Float,
    private val index: Int,
    private val labels: Array<String>,
    private val isDarkTheme: MutableState<Boolean>,
    private val context: Context,
    private val callbacks: AppTheme
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        runtime.composeWith(composer, changed) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 15.dp, top = 3.dp)
        ) {
            // Remembered so the same interaction source survives recomposition instead of being
            // replaced on each pass.
            val interactionSource = remember { MutableInteractionSource() }
            // GridCells.Fixed(index) makes index the column count, so an index of 3 lays items out
            // three per row. Both arrangements space cells 10 dp apart.
            NavComposeUtils.ExcludeWpItemRow(
                GridCells.Fixed(index),
                Modifier.height(height.dp),
                rememberLazyGridState(),
                null,
                Arrangement.spacedBy(10.dp),
                Arrangement.spacedBy(10.dp),
                null,
                false,
                null,
                RecycleBinCallbacks(
                    labels = labels,
                    interactionSource = interactionSource,
                    isDarkTheme = isDarkTheme,
                    context = context,
                    callbacks = callbacks
                ),
                composer,
                1769472
            )
        }
        }
    }
}
