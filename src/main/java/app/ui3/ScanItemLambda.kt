/*
 * Composable (Composer, Int) lambda that renders one of two title rows for the captured title,
 * size bounds, file details and eye-click callback, with variant choosing the row.
 */
package app.ui3

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.item.AllFileDetailsData

class ScanItemLambda(
    private val title: String,
    private val minSize: Long,
    private val maxSize: Long,
    private val allFileDetailsData: AllFileDetailsData?,
    private val onEyeClick: (AllFileDetailsData) -> Unit,
    // not read; both rows are recomposed with fixed flags
    changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Variant 0 passes the details as nullable; any other variant asserts non-null with !!, so
        // a null allFileDetailsData throws NullPointerException there.
        when (variant) {
            0 -> TitleDetailsRowWithEye(
                title,
                minSize,
                maxSize,
                allFileDetailsData,
                onEyeClick,
                composer,
                updateChangedFlags(4097)
            )

            else -> TitleDetailsRowWithEye2(
                title,
                minSize,
                maxSize,
                allFileDetailsData!!,
                onEyeClick,
                composer,
                updateChangedFlags(4097)
            )
        }
    }
}
