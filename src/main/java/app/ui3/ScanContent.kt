/*
 * Composable content block that receives padding and, on each run that is not skipped, reads the
 * current number from stateRef and the grid flag, then passes them to c_2.k with all the captured
 * settings. Two nested composable blocks, one built from AppBarContent and one from ScreenContent,
 * are each wrapped through d_2.d with a fixed key and the composer, then passed along. stateRef is
 * a plain IntRef, so a write to it shows up only on the next run of this block.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.details.AppBarContent
import app.media2.MainViewModel
import app.settings.ui.ScreenContent
import app.theme.AppTheme
import com.bumptech.glide.c_2
import d2.z_2
import e0.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScanContent(
    private val activity: Activity?,
    private val theme: AppTheme,
    private val configuration: Configuration,
    private val context: Context,
    private val stateRef: Ref.IntRef,
    private val navController: z_2,
    private val route: String,
    private val showFilter: Boolean,
    private val viewModel: MainViewModel,
    private val columnCount: Int,
    private val itemSpacing: Float,
    private val lineSpacing: Float,
    private val minSize: Long,
    private val maxSize: Long,
    private val isLoading: MutableState<Boolean>,
    private val isToShowInGrid: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val selectedItems: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        // Recomposition bookkeeping: the body is skipped while the padding is unchanged.
        var changed = i
        if ((changed and 0xe) == 0) {
            // When the caller left the padding's three flag bits at zero, the composer is asked: 4
            // records the padding as changed since the last run, and 2 records it as the same.
            changed = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipping needs the masked bits to equal 18 and the composer to be in skipping mode; if
        // no skip happens and activity is null, neither branch runs and nothing is emitted.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (activity != null) {
            val num: Int = stateRef.element
            val bool = isToShowInGrid.value
            // The padding's flag bits (mask 0xe) are shifted left by 3 into bits 4 to 6, the slot
            // of the second argument where paddingValues sits; for changed = 4 this gives 0x20,
            // which is OR'd with the fixed 0x40209200.
            c_2.k(
                theme,
                paddingValues,
                configuration,
                context,
                activity,
                num,
                navController,
                route,
                showFilter,
                viewModel,
                columnCount,
                bool,
                itemSpacing,
                lineSpacing,
                minSize,
                maxSize,
                isLoading,
                d_2.d(
                    1765430857,
                    AppBarContent(
                        scope,
                        selectedItems,
                        stateRef,
                        navController,
                        route,
                        2
                    ),
                    composer
                ),
                d_2.d(-304576552, ScreenContent(8, navController, route), composer),
                composer,
                ((changed shl 3) and 0x70) or 0x40209200
            )
        }
    }
}
