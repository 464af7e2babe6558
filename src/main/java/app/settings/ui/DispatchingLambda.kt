/*
 * Bundles many small callbacks into one function object: the case index given at construction
 * picks which body runs on each invoke, and first and second hold captured values that the body
 * casts back to the types it needs. Cases route a screen ID to navigation, set compose content,
 * pass entities to the DAO's insert adapters, stamp a close time on app sessions, push permission
 * results into state through setValue, reset dialog flags, fill in navigation options and move a
 * lifecycle observer. A caller must supply first and second in the order the chosen case casts
 * them, or invoke throws.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.ads.ComposeBlockFunction
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import converters.RoomConverters
import app.data.RecycleBinDao
import app.item.AppSession
import app.item.FeatureUsage
import app.item.RecycleBinFile
import app.screens.NotificationGrantListener
import app.screens.StorageGrantListener
import navigation.ScanNavOptionsLambda
import app.media2.MainViewModel
import app.media2.UpdateViewModel
import java.util.Date
import f.a
import runtime.setValue
import runtime.h

// Lambda group: caseIndex selects which body runs.
class DispatchingLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Fixes the case to 13 and swaps the argument order, so navController becomes first and
     * tracker becomes second, matching the casts in case 13.
     */
    constructor(tracker: d2.v_2, navController: d2.z_2) : this(
        13,
        navController,
        tracker,
    )

    /**
     * Cases 2 to 5, 14 and the fallback return a produced value, and every other case returns
     * Unit; any index not matched below, 15 or higher or negative, runs the lifecycle branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val routes = p1 as String
                val navController = this.first as d2.z_2
                val context = this.second as Context
                // p1 must be a screen ID string; an ID not listed here matches no branch, so
                // nothing navigates and Unit is still returned.
                when (routes) {
                    "PhotoScreenID" -> {
                        // While the trash service reports a cleaning run, the scan screens are not
                        // opened and a short toast is shown instead.
                        if (MoveToTrashService.isCleaning.value) {
                            val string = context.getResources().getString(R.string.string_43)
                            Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                        } else {
                            // The ID is appended as the route argument, for example PhotoScreenID
                            // opens AllDataScanScreen/PhotoScreenID.
                            navController.c("AllDataScanScreen/${routes}", ScanNavOptionsLambda(3))
                        }
                    }

                    "VideoScreenID", "AudioScreenID", "DocsScreenID", "SimilarPhotoScreenID", "ThumbsDataScreenID" -> {
                        if (MoveToTrashService.isCleaning.value) {
                            val string = context.getResources().getString(R.string.string_43)
                            Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                        } else {
                            navController.c("AllDataScanScreen/${routes}", ScanNavOptionsLambda(3))
                        }
                    }

                    "GroupByBlurryScreenID", "WpDataScreenID" -> {
                        if (MoveToTrashService.isCleaning.value) {
                            val string = context.getResources().getString(R.string.string_43)
                            Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                        } else {
                            navController.c("AllDataScanScreen/${routes}", ScanNavOptionsLambda(3))
                        }
                    }

                    "SettingScreenID" -> {
                        // Settings, trash and folder select open plain routes with
                        // NavOptionsLambda indexes 0, 1 and 2, which all set the same options.
                        navController.c("SettingScreen", NavOptionsLambda(navController, 0))
                    }

                    "TrashScreenID" -> {
                        navController.c("TrashScreen", NavOptionsLambda(navController, 1))
                    }

                    "FolderSelectScreenID" -> {
                        navController.c("FolderSelectScreen", NavOptionsLambda(navController, 2))
                    }
                }
                return Unit
            }

            1 -> {
                val composeView = p1 as J0.l0_2
                val content = this.first as Function1<Any?, Any?>
                val destinationOrToolbarView = this.second as e0.c_2
                // The content is set before the captured callback runs, so the callback receives a
                // view that already has its content.
                composeView.setContent(
                    e0.c_2(201164995, ComposeBlockFunction(destinationOrToolbarView, 0), true),
                )
                content.invoke(composeView)
                return Unit
            }

            // Cases 2 to 4 pass the connection p1 and the captured entity to the matching insert
            // adapter and return whatever that adapter returns.
            2 -> return (this.first as RecycleBinDao).insertAdapterOfRecycleBinFile.d(
                p1 as z2.a_2,
                this.second as RecycleBinFile,
            )

            3 -> return (this.first as RecycleBinDao).insertAdapterOfAppSession.d(
                p1 as z2.a_2,
                this.second as AppSession,
            )

            4 -> return (this.first as RecycleBinDao).insertAdapterOfFeatureUsage.d(
                p1 as z2.a_2,
                this.second as FeatureUsage,
            )

            5 -> {
                val connection = p1 as z2.a_2
                val timestamp = this.second as Date
                // The WHERE clause restricts the update to sessions that have a first-open
                // timestamp, and each of those rows gets the same close time.
                val statement = connection.N("UPDATE app_sessions SET closeTimestamp = ? WHERE firstTimeOpenTimeStamp IS NOT NULL")
                return try {
                    val millis = RoomConverters.toMillis(timestamp)
                    // When the converter yields null for the date, parameter 1 is bound as SQL
                    // NULL instead of a number.
                    if (millis == null) {
                        statement.b(1)
                    } else {
                        statement.a(1, millis)
                    }
                    statement.K()
                    // Number of rows changed by the update
                    m0.i_2.f(connection)
                } finally {
                    // Closing in finally releases the statement even when binding, executing or
                    // reading the changed-row count throws.
                    statement.close()
                }
            }

            // Cases 6 and 8 notify the listener before storing the result, while 7 and 9 store
            // first and notify after, so in those the listener runs once the new value is already
            // set.
            6, 8 -> {
                (this.first as NotificationGrantListener).invoke(p1 as Boolean)
                (this.second as W.W_2).setValue(p1)
                return Unit
            }

            7, 9 -> {
                (this.first as W.W_2).setValue(p1 as Boolean)
                (this.second as StorageGrantListener).invoke(p1)
                return Unit
            }

            10 -> {
                val granted = p1 as Boolean
                // The notification permission is requested only when granted is true and the
                // device is on API 33 or later, where POST_NOTIFICATIONS exists; the state is set
                // to false in both outcomes.
                if (granted && ComposeViewHelpers.isApi33OrLater()) {
                    (this.first as f.k_2).a("android.permission.POST_NOTIFICATIONS")
                }
                (this.second as W.W_2).setValue(false)
                return Unit
            }

            11 -> {
                val value = p1 as Boolean
                val mainViewModel = this.first as MainViewModel
                val state = this.second as W.W_2
                // False goes to the congratulation-dialog flag before the incoming Boolean is
                // stored.
                mainViewModel.isCongratulationDialogOpen.h(null, false)
                state.setValue(value)
                return Unit
            }

            12 -> {
                val manager = (this.first as UpdateViewModel).manager
                val activity = this.second as Activity
                // Both manager calls receive the same activity and false.
                manager.isInAppReviewShow(activity, false)
                manager.isLikeUsDialogEnable(activity, false)
                return Unit
            }

            13 -> {
                // Both animation fields are zeroed before any popUpTo decision, so they apply
                // whether or not the loop below sets popUpTo.
                val navOptions = p1 as d2.D_2
                val anim = navOptions.a
                anim.e = 0
                anim.f = 0
                val tracker = this.second as d2.v_2
                if (tracker is d2.w_2) {
                    // Pop up to the start destination unless the graph already holds the current destination's parent
                    val iterator = d2.i_2.c(tracker).iterator()
                    // The loop ends with a break, leaving popUpTo untouched, as soon as a node
                    // equals the f of the navController's current entry; only when every node is
                    // checked without a match are d, f and g set, with g taken from a popUpTo
                    // whose b is true.
                    while (true) {
                        val navController = this.first as d2.z_2
                        if (!iterator.hasNext()) {
                            navOptions.d = d2.i_2.a(navController.b.h()).d.d
                            navOptions.f = false
                            val popUpTo = d2.I_2()
                            popUpTo.b = true
                            navOptions.f = popUpTo.a
                            navOptions.g = popUpTo.b
                            return Unit
                        }
                        val node = iterator.next() as d2.v_2
                        val current = navController.b.g()
                        if (node == current?.f) {
                            break
                        }
                    }
                }
                return Unit
            }

            14 -> {
                // Case 14 runs nothing itself and returns a new E.g0_2 built from 7 and the two
                // captured values.
                return E.g0_2(7, this.first as W.Q0_2, this.second as e2.i_2)
            }

            else -> {
                // Moves the shared observer from the previously stored owner to the new one; when
                // the same owner is passed again nothing changes, so the observer is not added a
                // second time.
                val navController = this.first as d2.z_2
                val lifecycleOwner = this.second as LifecycleOwner
                val state = navController.b
                if (lifecycleOwner != state.n) {
                    val previousOwner = state.n
                    val observer = state.r
                    // A null previous owner has no lifecycle to detach from, so only the new
                    // registration happens.
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }

                    // The owner is stored before the observer is added, keeping state.n equal to
                    // the owner the observer is attached to.
                    state.n = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                return e2.x_2()
            }
        }
    }
}
