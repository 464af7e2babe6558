/*
 * Bundles fifteen callback bodies behind one function object: each instance carries three untyped
 * slots and an integer kind, and invoke casts the argument and the slots to the types that kind
 * expects. The kinds cover a permission result, building the navigation graph, reloading media
 * after a dialog, consent-gated ad loads, two Room update statements, recycle-bin select-all, a
 * filter option list, and lifecycle or disposable effect setup. If a slot's runtime type does not
 * match what its kind reads, the call throws ClassCastException when it is invoked, not when it is
 * built.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.ads.BannerAdHolder
import app.ads.InterstitialLoadCallback
import app.ads.NativeAdLoader
import app.ads.NativeAdLoader2
import app.ads.PromoRegistry
import app.consent.GoogleConsentManagerHolder
import app.data.AppUsageDaoImpl
import app.db.DateConverters
import app.filter.SelectableOptionRow
import app.interstitial.AdManager
import app.item.FeatureType
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.media2.SelectionUpdater
import app.settings.DelayedHideCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.FormError
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import G.f
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.settings.ui.ComposableRoute as NavScreenLambda

/**
 * Single-argument callback shared by several screens; [kind] selects which body runs.
 */
class AppRouteLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : (Any?) -> Any? {

    /**
     * Fills the primary constructor as primary = state, secondary = secondary and tertiary =
     * context. Kind 1 relies on this layout: it reads the MutableState from primary, the
     * controller from secondary and the Context from tertiary.
     */
    constructor(secondary: Any?, context: Context, state: MutableState<*>, kind: Int) :
        this(state, kind, secondary, context)

    /**
     * Reorders its arguments into the primary constructor. The Boolean is never read, so it only
     * gives this constructor a signature distinct from the primary one, whose parameter order
     * differs.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, kind: Int, unused: Boolean) :
        this(primary, kind, secondary, tertiary)

    /**
     * Any kind outside 0 to 13 runs the else body, so an unexpected kind is treated as the
     * back-stack-entry case rather than rejected.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val granted = arg as Boolean
                val isCanAsk = primary as MutableState<Boolean>
                val perm = tertiary as String
                // A granted result leaves isCanAsk unchanged. On denial, isCanAsk takes the result
                // of p1.b_2.a for the activity and permission, or false when no activity is
                // available.
                if (!granted) {
                    val activity = secondary as Activity?
                    isCanAsk.value = if (activity != null) p1.b_2.a(activity, perm) else false
                }
                Unit
            }
            1 -> {
                val navGraphBuilder = arg as NavGraphBuilder
                val navController = secondary as d2.z_2
                val context = tertiary as Context
                val nav = primary as MutableState<*>
                // Each route is added with its own content lambda. HomeScreen and TrashScreen get
                // a ComposableRouteLambda holding the Context, SettingScreen gets one holding the
                // shared MutableState, and every other route gets a ComposableRoute whose kind,
                // from 0 to 13, selects the screen.
                a.a_2.s(navGraphBuilder, "HomeScreen", null, e0.c_2(2006128318, ComposableRouteLambda(navController, context, 1), true), 254)
                // the scan screen is the only route that declares its argument
                val argumentType = d2.E_2.d
                val argumentBuilder = d2.h_2(argumentType)
                val arguments = com.bumptech.glide.d_2.L(d2.g_2(argumentBuilder))
                a.a_2.s(navGraphBuilder, "AllDataScanScreen/{screenIDKey}", arguments, e0.c_2(620150965, NavScreenLambda(navController, 7), true), 252)
                a.a_2.s(navGraphBuilder, "MainScreenPhoto", null, e0.c_2(-2121728970, NavScreenLambda(navController, 8), true), 254)
                a.a_2.s(navGraphBuilder, "MainScreenSimilarPhoto", null, e0.c_2(-568641609, NavScreenLambda(navController, 9), true), 254)
                a.a_2.s(navGraphBuilder, "MainScreenAudio", null, e0.c_2(984445752, NavScreenLambda(navController, 10), true), 254)
                a.a_2.s(navGraphBuilder, "MainScreenVideo", null, e0.c_2(-1757434183, NavScreenLambda(navController, 11), true), 254)
                a.a_2.s(navGraphBuilder, "MainScreenDocument", null, e0.c_2(-204346822, NavScreenLambda(navController, 12), true), 254)
                a.a_2.s(navGraphBuilder, "MainScreenWpData", null, e0.c_2(1348740539, NavScreenLambda(navController, 13), true), 254)
                a.a_2.s(navGraphBuilder, "ThumbsDataGridScreen", null, e0.c_2(-1393139396, NavScreenLambda(navController, 0), true), 254)
                a.a_2.s(navGraphBuilder, "BlurryDataGridScreen", null, e0.c_2(159947965, NavScreenLambda(navController, 1), true), 254)
                a.a_2.s(navGraphBuilder, "FolderSelectScreen", null, e0.c_2(-2006804823, NavScreenLambda(navController, 2), true), 254)
                a.a_2.s(navGraphBuilder, "FolderResultScreen", null, e0.c_2(-453717462, NavScreenLambda(navController, 3), true), 254)
                a.a_2.s(navGraphBuilder, "SettingScreen", null, e0.c_2(1099369899, ComposableRouteLambda(navController, nav, 2), true), 254)
                a.a_2.s(navGraphBuilder, "noDataFound/{screenIDKey}", null, e0.c_2(-1642510036, NavScreenLambda(navController, 4), true), 254)
                a.a_2.s(navGraphBuilder, "usageTips", null, e0.c_2(-89422675, NavScreenLambda(navController, 5), true), 254)
                a.a_2.s(navGraphBuilder, "legalScreen", null, e0.c_2(1463664686, NavScreenLambda(navController, 6), true), 254)
                a.a_2.s(navGraphBuilder, "TrashScreen", null, e0.c_2(-1278215249, ComposableRouteLambda(navController, context, 0), true), 254)
                Unit
            }
            2 -> {
                // The Boolean argument is cast, so a non-Boolean argument fails here, but its
                // value is never used and true and false run the same reload. Limits are checked
                // before photos are loaded, and the recycle bin is reset with true last.
                // ComposableRouteLambda kind 0 passes this as the dismiss callback.
                arg as Boolean
                val mainViewModel = primary as MainViewModel
                val context = secondary as Context
                val recycleBinViewModel = tertiary as RecycleBinViewModel
                mainViewModel.checkLimits(context)
                mainViewModel.loadPhotos(context)
                recycleBinViewModel.reset(true)
                Unit
            }
            3 -> {
                val error = arg as FormError?
                val gcm = primary as GoogleConsentManagerHolder
                val banner = tertiary as BannerAdHolder
                val act = secondary as Activity
                // Ads load when the consent manager allows requests or when the consent step
                // reports a FormError. The load is skipped only when the error is null and
                // requests are not allowed. Kinds 4 to 6 apply the same condition to the other ad
                // types.
                if (gcm.consentManager.canRequestAds() || error != null) banner.loadBannerAd(act)
                Unit
            }
            4 -> {
                val error = arg as FormError?
                val gcm = primary as GoogleConsentManagerHolder
                val interstitial = tertiary as AdManager
                if (gcm.consentManager.canRequestAds() || error != null) {
                    // The loading flag is set before the asynchronous load starts, so it is
                    // already true while the request is in flight. The ad unit ID is read from the
                    // interstitial_ad_ID string resource of the given activity.
                    interstitial.loading = true
                    val act = secondary as Activity
                    val adID = act.resources.getString(R.string.interstitial_ad_ID)
                    InterstitialAd.load(act, adID, PromoRegistry.createAdRequest(act), InterstitialLoadCallback(interstitial, act))
                }
                Unit
            }
            5 -> {
                val error = arg as FormError?
                val gcm = primary as GoogleConsentManagerHolder
                val loader = tertiary as NativeAdLoader
                val act = secondary as Activity
                if (gcm.consentManager.canRequestAds() || error != null) {
                    loader.loadAds(act)
                }
                Unit
            }
            6 -> {
                val error = arg as FormError?
                val gcm = primary as GoogleConsentManagerHolder
                val loader = tertiary as NativeAdLoader2
                val act = secondary as Activity
                if (gcm.consentManager.canRequestAds() || error != null) {
                    loader.loadAd(act)
                }
                Unit
            }
            7 -> {
                val conn = arg as SQLiteConnection
                primary as AppUsageDaoImpl
                val firstTimeOpenTimeStamp = secondary as Date
                val openTimestamp = tertiary as Date?
                val stmt = conn.prepare("UPDATE app_sessions SET firstTimeOpenTimeStamp = ?, openTimestamp = ? WHERE firstTimeOpenTimeStamp IS NOT NULL")
                // returns the number of rows changed by the update
                val changedRows: Int
                // The finally block closes the statement even when binding or stepping throws. In
                // that case changedRows is never assigned, and the exception propagates instead of
                // a count being returned.
                try {
                    val firstTimestamp = DateConverters.dateToTimestamp(firstTimeOpenTimeStamp)
                    // A null conversion result is bound as SQL NULL; otherwise the long value is
                    // bound. Parameter indexes are 1-based and follow the order of the
                    // placeholders in the statement.
                    if (firstTimestamp == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, firstTimestamp)
                    }
                    val openTime = DateConverters.dateToTimestamp(openTimestamp)
                    if (openTime == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindLong(2, openTime)
                    }
                    stmt.step()
                    changedRows = getTotalChangedRows(conn)
                } finally {
                    stmt.close()
                }
                changedRows
            }
            8 -> {
                val conn = arg as SQLiteConnection
                primary as AppUsageDaoImpl
                val lastRecurringNotificationSent = secondary as Date
                val featureType = tertiary as FeatureType
                // Rows are matched by the enum constant's declared name as text, so renaming a
                // FeatureType constant stops it matching rows stored under the old name. Unlike
                // kind 7, this returns Unit rather than a changed-row count.
                val stmt = conn.prepare("UPDATE feature_usage SET lastRecurringNotificationSent = ? WHERE featureType = ?")
                try {
                    val timestamp = DateConverters.dateToTimestamp(lastRecurringNotificationSent)
                    if (timestamp == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindLong(1, timestamp)
                    }
                    stmt.bindText(2, featureType.name)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            9 -> {
                val isSelectAll = arg as Boolean
                val recycleBinViewModel = secondary as RecycleBinViewModel
                val context = tertiary as Context
                val selectAllItems = primary as MutableState<MutableState<Boolean>>
                // The inner state is flipped before the coroutine starts, so the toggle changes at
                // once. The selection work then runs in SelectionUpdater on Dispatchers.IO inside
                // viewModelScope, which is cancelled when the view model is cleared.
                // SelectionUpdater receives the argument isSelectAll, not the flipped state value.
                selectAllItems.value.value = !selectAllItems.value.value
                recycleBinViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SelectionUpdater(recycleBinViewModel, isSelectAll, context, null)
                )
                Unit
            }
            10 -> {
                val lazyListScope = arg as androidx.compose.foundation.lazy.LazyListScope
                val filterNames = primary as Array<String>
                val selectedName = tertiary as String
                val onOptionSelected = secondary as (String) -> Unit
                // The count is one item per filter name, so three names give a count of 3. The row
                // content receives the whole array, the currently selected name and the selection
                // callback.
                val count = filterNames.size
                val contentType = IndexedValueLambda(filterNames, 2)
                val optionRow = SelectableOptionRow(filterNames, selectedName, onOptionSelected)
                lazyListScope.f(count, null, contentType, e0.c_2(-1043393750, optionRow, true))
                Unit
            }
            11 -> {
                val lifecycleScope = arg as LifecycleStartStopEffectScope
                @Suppress("UNCHECKED_CAST")
                val circularProgressDialog = primary as MutableState<Boolean>
                val handler = secondary as Handler
                val pendingHide = tertiary as kotlin.jvm.internal.w_2
                // The new DelayedHideCallback instance is the value this branch returns from
                // invoke.
                DelayedHideCallback(lifecycleScope, circularProgressDialog, handler, pendingHide)
            }
            12 -> {
                arg as DisposableEffectScope
                // The same ObjectRef goes to both the observer and X1.f_2, so they share whatever
                // it holds. The observer is registered on the owner's lifecycle before X1.f_2
                // runs, and X1.f_2's result is returned. Kind 13 follows the same steps, using
                // flag 1 and a start/stop scope where this uses 0 and a resume/pause scope.
                val effectResult = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val effect = tertiary as (Any?) -> Any?
                val effectScope = secondary as LifecycleResumePauseEffectScope
                val observer = X1.e_2(effectScope, effectResult, effect, 0)
                val lifecycleOwner = primary as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                X1.f_2(lifecycleOwner, 0, observer, effectResult)
            }
            13 -> {
                arg as DisposableEffectScope
                val effectResult = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val effectScope = secondary as LifecycleStartStopEffectScope
                val effect = tertiary as (Any?) -> Any?
                val observer = X1.e_2(effectScope, effectResult, effect, 1)
                val lifecycleOwner = primary as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                X1.f_2(lifecycleOwner, 1, observer, effectResult)
            }
            else -> {
                arg as DisposableEffectScope
                val entry = secondary as NavBackStackEntry
                val visibleEntries = primary as SnapshotStateList<NavBackStackEntry>
                // The entry is added to visibleEntries before X1.f_2 runs, and X1.f_2's result is
                // what invoke returns for this kind.
                visibleEntries.add(entry)
                val navigator = tertiary as e2.o_2
                X1.f_2(navigator, 2, entry, visibleEntries)
            }
        }
    }

}
