/*
 * Bundles several unrelated click handlers into one () -> Unit whose constructor fields are
 * untyped slots. kind picks the branch in invoke, and that branch casts each slot back to the type
 * it needs. The two secondary constructors fill the slots in a fixed order for kinds 2 and 3;
 * other kinds use the primary constructor directly. A slot whose class does not match its kind
 * fails at the cast.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.RecycleBinAction
import app.item.RecycleBinFile
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.settings.ui.ClickAction
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.ui3.MediaUris
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UiActionLambda(
    val flag: Any?,
    val activity: Any?,
    val context: Any?,
    val settings: Any?,
    val state: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Kind 2 slot order: finished goes to flag, sh goes to settings, and state stays in state.
     */
    constructor(
        sh: AppPreferences,
        context: Context,
        finished: Ref.BooleanRef,
        activity: Activity?,
        state: MutableState<Boolean>,
    ) : this(finished, activity, context, sh, state, 2)

    /**
     * Kind 3 slot order: the view model goes to flag and navController goes to the state slot.
     */
    constructor(
        mainActivityViewModel: MainViewModel,
        sh: AppPreferences,
        context: Context,
        activity: Activity?,
        navController: NavController,
    ) : this(mainActivityViewModel, activity, context, sh, navController, 3)

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val onOptionSelected = flag as (String) -> Unit
                val text = activity as String
                val ctx = context as Context
                val prefs = settings as AppPreferences
                val st = state as MutableState<Boolean>
                // The callback fires before the check, whatever the answer. Only text equal to the
                // localized i_agree string stores the terms consent; any other text sets st to
                // true instead.
                onOptionSelected(text)
                if (text == ctx.getString(R.string.i_agree)) {
                    MediaUris.imagesUri
                    AppUtils.logAnalyticsEvent(ctx, "TermsPrivacy_Agree_Radio_Btn_Clk", null)
                    prefs.setTermsAndPrivacy(ctx, true)
                } else {
                    MediaUris.imagesUri
                    AppUtils.logAnalyticsEvent(ctx, "TermsPrivacy_DisAgree_Radio_Btn_Clk", null)
                    st.value = true
                }
            }

            1 -> {
                val scope = flag as CoroutineScope
                val viewModel = activity as RecycleBinViewModel
                val navController = context as NavController
                val click = settings as RecycleBinAction
                val st = state as MutableState<Boolean>
                // Kind 1 does no work itself: TrashLaunchBlock runs in the given scope with the
                // view model, nav controller, action and state.
                scope.launch(
                    block = TrashLaunchBlock(viewModel, navController, click, st, null)
                )
            }

            2 -> {
                val prefs = settings as AppPreferences
                val ctx = context as Context
                val finished = flag as Ref.BooleanRef
                val st = state as MutableState<Boolean>
                // When isStopInterSessionAds is false, a press only sets st to true. Otherwise
                // each press arms finished for 2000 ms. For example, a press at 0 ms arms it, and
                // a second press at 1500 ms finishes the task. A second press at 2500 ms finds the
                // flag reset and only arms it again.
                if (prefs.isStopInterSessionAds(ctx)) {
                    // A second press while the flag is still set closes the app
                    if (finished.element) {
                        (activity as Activity?)?.finishAndRemoveTask()
                    }
                    finished.element = true
                    Toast.makeText(ctx, ctx.getString(R.string.tap_again_to_exit), 0).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        { finished.element = false },
                        2000
                    )
                } else {
                    st.value = true
                }
            }

            3 -> {
                val mainVm = flag as MainViewModel
                val prefs = settings as AppPreferences
                val ctx = context as Context
                val nav = state as NavController
                MainViewModel.customFolderFlag.value = false
                // Paths are collected into a set, so two selected folders with the same path are
                // stored once under SelectedCustomFolderList.
                val list =
                    ArrayList<String>(mainVm.selectedStorageFolders.size)
                for (item in mainVm.selectedStorageFolders) {
                    list.add(item.path)
                }
                val set = list.toSet()
                // initPreferences is called before prefs is read, because the !! on the next line
                // throws when prefs is null.
                prefs.initPreferences(ctx)
                val edit = prefs.prefs!!.edit()
                edit.putStringSet("SelectedCustomFolderList", set).apply()
                val act = activity as Activity?
                if (act != null) {
                    if (!(MoveToTrashService.isCleaning.value as Boolean)) {
                        nav.navigate(
                            "AllDataScanScreen/" + "FolderResultScreenID",
                            ClickAction(12)
                        )
                    } else {
                        val msg = act.resources.getString(R.string.cleaning_is_in_progress)
                        Toast.makeText(act, msg, 0).show()
                    }
                }
            }

            else -> {
                // The remaining kinds tally one recycle-bin file: its size is added to the total
                // and the count rises by one. The index advances only while it is below the limit
                // held in state. For example, a limit of 3 lets it go from 0 up to 3, and then it
                // stops.
                val total = flag as MutableStateFlow<Long>
                total.value = total.value + (activity as RecycleBinFile).fileSize
                val count = context as MutableStateFlow<Int>
                count.value = count.value + 1
                val index = settings as MutableStateFlow<Int>
                if (index.value <= (state as MutableStateFlow<Int>).value - 1) {
                    index.value = index.value + 1
                }
            }
        }
    }
}
