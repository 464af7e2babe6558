package app.settings.ui

import android.content.Context
import android.os.Bundle
import app.item.AllFileDetailsData
import app.nav.NavBackStackEntryState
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
     * p1's type depends on kind: Boolean for 0, Int for 1, AllFileDetailsData for 2 to 4, and
     * Bundle or null otherwise. A mismatch throws ClassCastException. The result is Unit, except
     * for kind 1 (a String array) and the fallback (the nav controller).
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val b = p1 as Boolean
                if (b) {
                    UiHelper.openAllFilesAccessSettings(context)
                }
                Unit
            }

            1 -> {
                val i = p1 as Int
                // Indexes 0, 2 and 3 pick the thumbnail variant on API 29 and later. Any index
                // outside 0..3 yields an empty array rather than failing.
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
                // Restores a navigation controller from its saved bundle.
                val bundle = p1 as Bundle?
                val navController = ComposeRouteUtils.findNavController(context)
                // This is set before any parcelable is read, so nested entries unmarshal with the
                // controller's class loader.
                bundle?.setClassLoader(navController.context.classLoader)
                val state = navController.navigatorState
                if (bundle != null) {
                    // If the key is present but holds another type, the !! throws instead of
                    // yielding null.
                    state.savedNavigatorState =
                        if (bundle.containsKey(
                                "android-support-nav:controller:navigatorState"
                            )
                        ) bundle.getBundle(
                            "android-support-nav:controller:navigatorState"
                        )!! else null
                    state.savedBackStack = if (bundle.containsKey(
                            "android-support-nav:controller:backStack"
                        )
                    ) bundle.getParcelableArrayList<Bundle>(
                        "android-support-nav:controller:backStack"
                    )!!.toTypedArray() else null
                    val backStackMap = state.backStackMap
                    // This is cleared even when the bundle holds no saved states, so nothing from
                    // an earlier restore survives.
                    backStackMap.clear()
                    // Both keys are required. If only one is present, no id mapping is restored.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey(
                            "android-support-nav:controller:backStackIds"
                        )
                    ) {
                        val destIds = bundle.getIntArray(
                            "android-support-nav:controller:backStackDestIds"
                        )!!
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")!!
                        var index = 0
                        // ids is read at the same position as destIds, so it needs at least as
                        // many elements or this throws. An empty id string is stored as null.
                        for (i in destIds) {
                            state.destIdToBackStackId.put(
                                i, if (ids[index] != "") ids[index] else null
                            )
                            index++
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackUUIDs = bundle.getStringArrayList("android-support-nav:controller:backStackStates")!!
                        for (uuid in backStackUUIDs) {
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:$uuid")) {
                                val bundles = bundle.getParcelableArrayList<Bundle>(
                                    "android-support-nav:controller:backStackStates:$uuid"
                                )!!

                                val entries = ArrayDeque<NavBackStackEntryState?>(bundles.size)
                                for (parcelable in bundles) {
                                    // Every element must be a Bundle. Each one becomes one entry,
                                    // in saved order.
                                    entries.addLast(NavBackStackEntryState(parcelable as Bundle))
                                }
                                backStackMap.put(uuid, entries)
                            }
                        }
                    }
                }
                // A null bundle leaves the controller untouched, and it is returned as is.
                if (bundle != null) {
                    // This reduces to the stored flag with false as the default. A stored true
                    // gives true. A stored false or a missing key falls through to null and then
                    // to false.
                    navController.deepLinkHandled =
                        (if (!bundle.getBoolean(
                                "android-support-nav:controller:deepLinkHandled", false
                            )
                        ) if (bundle.getBoolean(
                                "android-support-nav:controller:deepLinkHandled", true
                            )
                        ) null else false else true) ?: false
                }

                navController
            }
        }
    }
}
