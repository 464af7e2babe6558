/*
 * Suspending block that maps the number held in stateRef to a string and passes it to c_2.Z,
 * together with navController, the "AllDataScanScreen/{screenIDKey}" pattern and true. stateRef is
 * read once per invoke, so its value at that moment alone decides which string is used.
 */
package app.ui3

import com.bumptech.glide.c_2
import d2.z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScanNavigationCoroutine(
    private val stateRef: Ref.IntRef,
    private val navController: z_2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only 1 to 6 and 8 to 10 are mapped: for example, 3 gives "MainScreenVideo" and 8 gives
        // "ThumbsDataGridScreen". A value of 7 or 0, a negative value, or anything above 10
        // matches no branch, and then nothing is called.
        when (stateRef.element) {
            1 -> c_2.Z(
                navController,
                "MainScreenPhoto",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            2 -> c_2.Z(
                navController,
                "MainScreenAudio",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            3 -> c_2.Z(
                navController,
                "MainScreenVideo",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            4 -> c_2.Z(
                navController,
                "MainScreenDocument",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            5 -> c_2.Z(
                navController,
                "MainScreenWpData",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            6 -> c_2.Z(
                navController,
                "MainScreenSimilarPhoto",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            8 -> c_2.Z(
                navController,
                "ThumbsDataGridScreen",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            9 -> c_2.Z(
                navController,
                "BlurryDataGridScreen",
                "AllDataScanScreen/{screenIDKey}",
                true
            )

            10 -> c_2.Z(
                navController,
                "FolderResultScreen",
                "AllDataScanScreen/{screenIDKey}",
                true
            )
        }
    }
}
