/*
 * Bundles many click handlers into one Function0, and kind picks the branch. ctx and arg are
 * untyped and each branch casts them to its own types, so a caller must pair kind with matching
 * objects or a ClassCastException follows. Most branches log an analytics event and then call the
 * passed action. Kind 2 instead returns a formatted size string, and kind 0 hands off to
 * DispatchRunnable to open the store page after a delay.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import app.filter.ExcludeToggleAction
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.media2.MainViewModel
import app.settings.ui.DispatchingLambda
import app.settings.ui.FlowAction
import app.ui3.AppUtils
import e2.e
import com.briletia.duplicate.similar.files.photo.finder.cleaner.LanguageActivity

class ClickAction(
    private val kind: Int,
    private val ctx: Any,
    private val arg: Any,
) : Function0<Any> {

    /**
     * Takes its arguments as (arg, ctx, kind) and forwards them as (kind, ctx, arg), so both
     * orders build the same object from the same values.
     */
    constructor(arg: Any, ctx: Context, kind: Int) : this(kind, ctx, arg)

    /**
     * Every branch returns Unit except kind 2, which yields the size string, so a caller that uses
     * the result must cast it.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = arg as Activity
                val context = ctx as Context
                AppUtils.logAnalyticsEvent(context, "ForceUpdate_UPDATE_Click", null)
                try {
                    // Posts to the main looper so that DispatchRunnable kind 0 starts the store
                    // intent 500 ms later on the UI thread; a failure while posting is only
                    // printed.
                    Handler(Looper.getMainLooper())
                        .postDelayed(DispatchRunnable(0, activity, context), 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            1 -> {
                val context = ctx as Context
                val p = arg as FlowAction
                AppUtils.logAnalyticsEvent(context, "SelectLanguage_Dialog_Cancel_Click", null)
                p.invoke(false)
                Unit
            }
            2 -> {
                val h = arg as RecycleBinFile
                val context = ctx as Context
                // falls back to "0 byte" when the size can't be formatted
                var s = "0 byte"
                try {
                    s = MediaUtils.formatSize(context, h.fileSize)
                } catch (e: Exception) {
                }
                s
            }
            3 -> {
                val context = ctx as Context
                // Kinds 3 through 7 differ only in the event name they log before running the same
                // kind of toggle action.
                val t = arg as ExcludeToggleAction
                AppUtils.logAnalyticsEvent(context, "Main_Exclude_Folder_Media_Click", null)
                t.invoke()
                Unit
            }
            4 -> {
                val context = ctx as Context
                val t = arg as ExcludeToggleAction
                AppUtils.logAnalyticsEvent(context, "Main_Similar_Scan_Accuracy_Click", null)
                t.invoke()
                Unit
            }
            5 -> {
                val context = ctx as Context
                val t = arg as ExcludeToggleAction
                AppUtils.logAnalyticsEvent(context, "Main_Exclude_Other_Type_Click", null)
                t.invoke()
                Unit
            }
            6 -> {
                val context = ctx as Context
                val t = arg as ExcludeToggleAction
                AppUtils.logAnalyticsEvent(context, "Main_Exclude_Duplicate_Type_Click", null)
                t.invoke()
                Unit
            }
            7 -> {
                val context = ctx as Context
                val t = arg as ExcludeToggleAction
                AppUtils.logAnalyticsEvent(context, "Main_Exclude_Duplicate_File_Size_Click", null)
                t.invoke()
                Unit
            }
            8 -> {
                val context = ctx as Context
                val l0 = arg as DispatchingLambda
                AppUtils.logAnalyticsEvent(context, "Main_Screen_Trash_Click", null)
                // When c_2.U() returns true, the trash route id goes to the dispatching lambda;
                // otherwise the context is passed to c_2.k0 and no route is dispatched.
                if (com.bumptech.glide.c_2.U()) {
                    l0.invoke("TrashScreenID")
                } else {
                    com.bumptech.glide.c_2.k0(context)
                }
                Unit
            }
            9 -> {
                val startLanguageActivityLauncher = arg as ActivityResultLauncher<Intent>
                val context = ctx as Context
                // The first-launch flag is cleared before LanguageActivity starts, and the
                // isFromSettings extra is set to true.
                MainViewModel.isAppFirstLaunch.value = false
                startLanguageActivityLauncher.launch(Intent(context, LanguageActivity::class.java)
                    .putExtra("isFromSettings", true))
                Unit
            }
            10 -> {
                (ctx as ConnectivityManager).unregisterNetworkCallback(arg as ConnectivityManager.NetworkCallback)
                Unit
            }
            else -> {
                (ctx as e2.o_2).e(arg as d2.j_2, false)
                Unit
            }
        }
    }
}
