/*
 * Maps an integer kind to one of several callbacks that need a Context. Each callback casts its
 * single argument to the type that kind expects. The result is Unit, a string array or a
 * navigation controller. Kind 0 may open the all-files-access settings screen, kind 1 picks a
 * string-array resource, kinds 2 to 4 start a scan for a file item, and any other kind builds and
 * restores a navigation controller.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import app.item.AllFileDetailsData
import app.ui2.UiHelper
import app.ui3.DetailsComposables
import app.util.ComposeViewHelpers
import com.bumptech.glide.ComposeRouteUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Callback that needs a Context; kind selects which of the callbacks runs.
class ContextAction(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Each branch casts p1 with as, so a null or mistyped argument throws; for example, a String
     * passed to kind 0 fails before any settings screen opens.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // False is accepted and does nothing; only true opens the settings screen.
                val b = p1 as Boolean
                if (b) {
                    UiHelper.openAllFilesAccessSettings(context)
                }
                Unit
            }

            1 -> {
                val i = p1 as Int
                // Indices 0, 2 and 3 choose a thumbnail or a plain array by API level, and index 1
                // has a single array. Any other index yields an empty array instead of failing.
                // For example, index 2 on API 29 or later returns
                // max_comparable_thumbnail_resolution_data.
                val resource = when (i) {
                    0 -> if (ComposeViewHelpers.isApi29OrLater())
                        context.resources.getStringArray(R.array.resolution_thumbnail_icon)
                    else
                        context.resources.getStringArray(R.array.resolution_array)

                    1 -> context.resources.getStringArray(R.array.max_comparable_duplicate_duration)
                    2 -> if (ComposeViewHelpers.isApi29OrLater())
                        context.resources.getStringArray(R.array.max_comparable_thumbnail_resolution_data)
                    else
                        context.resources.getStringArray(R.array.max_comparable_resolution_data)

                    3 -> if (ComposeViewHelpers.isApi29OrLater())
                        context.resources.getStringArray(R.array.duration_thumbnail_resolution_data)
                    else
                        context.resources.getStringArray(R.array.duration_resolution_data)

                    else -> emptyArray<String>()
                }
                resource
            }

            2 -> {
                val item = p1 as AllFileDetailsData
                DetailsComposables.startScan(context, item)
                Unit
            }

            3 -> {
                val item = p1 as AllFileDetailsData
                DetailsComposables.startScan(context, item)
                Unit
            }

            4 -> {
                val item = p1 as AllFileDetailsData
                DetailsComposables.startScan(context, item)
                Unit
            }

            else -> {
                // Restores a navigation controller from its saved bundle (NavController's public API).
                val navController = createAppNavController(context)
                (p1 as Bundle?)?.let { navController.restoreState(it) }
                navController
            }
        }
    }
}
