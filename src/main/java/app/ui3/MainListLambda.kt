/*
 * Captures the arguments of a FileDetailsItem call, including the two star-projected snapshot
 * lists, the context, the selection action and the three layout sizes, so that it can run as a
 * composable (Composer, Int) lambda.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.details.ItemSelectAction
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.theme.AppTheme
import androidx.compose.runtime.snapshots.SnapshotStateList as s_2

class MainListLambda(
    private val mainListItemOtherItem: s_2<*>,
    private val allFileDetailsData: AllFileDetailsData,
    private val theme: AppTheme,
    private val mainActivityViewModel: MainViewModel,
    private val deleteListItemOthers: s_2<*>,
    private val context: Context,
    private val listItemOtherState: ItemSelectAction,
    private val padding: Float,
    private val iconSize: Float,
    private val iconSpacing: Float,
    // not read; the item is recomposed with fixed flags
    changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored as well, so every invocation hands FileDetailsItem the same flag
     * value whatever the caller reports.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        FileDetailsItem(
            mainListItemOtherItem,
            allFileDetailsData,
            theme,
            mainActivityViewModel,
            deleteListItemOthers,
            context,
            listItemOtherState,
            padding,
            iconSize,
            iconSpacing,
            composer,
            updateChangedFlags(918818881)
        )
    }
}
