@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.util

import A.E0_2
import A.X0_2
import E.Y_2
import E.u_2
import E.w_2
import G.F_2
import G4.B_2
import J0.S_2
import J4.L_2
import L2.z_2
import P0.s_2
import S.B1_2
import S.O1_2
import S.S1_2
import S.j1_2
import S.t1_2
import S.v1_2
import U2.e_2
import V2.i_2
import W.F0_2
import W.R0_2
import W.W_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.G_2
import androidx.lifecycle.x_2
import callbacks.SimpleCallback
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import app.ui3.AppPreferences
import common.AppUris
import common.CommonScreens
import dialogs.AdDialogBody
import dialogs.AdDialogContentRestart
import dialogs.DialogRestart
import app.screens.DialogDismissAction as DismissAction
import dialogs.OptionClickAction
import dialogs.TermsDialogBody
import effects.GridLayoutEffect
import effects.PendingItemsEffect
import effects.ScanStateEffect
import filter.ApplyFilterAction
import filter.FilterDialogRestart
import filter.FilterSheetRestart
import filter.FilterSheetSingletons
import filter.ModalBottomSheetContent
import filter.OptionsGridContent
import filter.OptionsSheetRestart
import filter.ScrollEffect
import filter.SheetDismissAction
import interstitial.InterstitialAdManager
import likeus.LikeUsDialogs
import model.ListType
import model.MediaGroupItem
import model.MediaKind
import model.PreviewType
import model.ScreenKind
import navigation.BackgroundDrawer
import navigation.ClickAction
import navigation.HideAction
import navigation.ItemKeyProvider
import navigation.LikeUsEffect
import navigation.NavigationHostRestart
import app.settings.ui.StateUpdater
import navigation.ViewModelLifecycleListener
import q0.l
import q0.p_2
import screens.DuplicateVideosContent
import theme.AppColors
import theme.AppTheme
import videos.ConfirmAction
import videos.DeleteConfirmAction
import videos.DialogCancelAction
import app.duplicate.actions.GridColumnCount
import app.duplicate.actions.GridItemWidth
import app.duplicate.actions.HomeNavigationAction
import videos.LifecycleStateAction
import app.duplicate.actions.PreviewDismissAction
import videos.ResultConfirmAction
import videos.ScanDialogContent
import videos.ScreenRestart
import viewmodel.LikeUsViewModel
import viewmodel.MainActivityViewModel
import widgets.BannerAdManager
import widgets.BannerAdRestart
import widgets.BannerLoadTask
import widgets.OptionGroupRestart
import widgets.StaticBanner
import widgets.StaticBannerClick
import widgets.StaticBannerRegistry
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import d2.a
import P1.u
import d2.f
import d2.b
import d2.h
import e2.c
import j0.c
import P0.a
import d1.b
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.X
import W.Y
import W.a
import W.a0
import W.d
import W.e
import W.f
import W.g
import W.h
import W.h0
import W.i
import W.k
import W.k0
import W.l
import W.m
import W.p
import W.t
import W.x
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Subclasses supply the four abstract hooks. The open alpha and visibility helpers can be
 * overridden, but by default they go through the companion's static flags, so every instance
 * shares one fallback decision.
 */
abstract class ComposeViewHelpers {

  abstract fun isInteractive(): Boolean

  abstract fun setSelectedState(selected: Boolean)

  abstract fun setHighlighted(highlight: Boolean)

  abstract fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod?

  abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

  /**
   * Tries the androidx.transition call first. The first NoSuchMethodError clears the shared
   * canUseTransitionAlpha flag for the whole process, so from then on this method and getViewAlpha
   * use View.alpha without retrying.
   */
  open fun setViewAlpha(view: View, alpha: Float) {
      if (canUseTransitionAlpha) {
          try {
              androidx.transition.N_2.b(view, alpha)
              return
          } catch (ignored: NoSuchMethodError) {
              // Transition's alpha setter is not available
              canUseTransitionAlpha = false
          }
      }
      view.alpha = alpha
  }

  /**
   * Writes the visibility bits straight into View's private mViewFlags field through reflection
   * instead of calling View.setVisibility.
   */
  open fun setViewVisibilityFlags(view: View, visibility: Int) {
      // The field lookup runs at most once per process. viewFlagsFieldFetched is set even when the
      // field is missing, and a failed lookup leaves viewFlagsField null, so every later call does
      // nothing.
      if (!viewFlagsFieldFetched) {
          try {
              // getDeclaredField plus setAccessible is needed because mViewFlags is private to
              // View. Where the field does not exist, NoSuchFieldException is logged once and
              // swallowed.
              viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
              viewFlagsField!!.setAccessible(true)
          } catch (exception: NoSuchFieldException) {
              Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
          }
          viewFlagsFieldFetched = true
      }

      if (viewFlagsField != null) {
          try {
              // Worked example: old flags 0x4004 with View.GONE (8) become (0x4004 and not 0xc) or
              // 8 = 0x4008. The visibility argument is ORed in without masking, so it should only
              // use bits inside 0xc. An IllegalAccessException leaves the flags unchanged.
              val oldFlags = viewFlagsField!!.getInt(view)
              // 0xc covers the visibility bits of the view flags
              val newFlags = (oldFlags and 0xc.inv()) or visibility
              viewFlagsField!!.setInt(view, newFlags)
          } catch (ignored: IllegalAccessException) {
          }
      }
  }

  /**
   * Mirrors setViewAlpha and shares its canUseTransitionAlpha flag, so a failure in either the
   * getter or the setter switches both to View.alpha.
   */
  open fun getViewAlpha(view: View): Float {
      if (canUseTransitionAlpha) {
          try {
              return androidx.transition.N_2.a(view)
          } catch (ignored: NoSuchMethodError) {
              // Transition's alpha getter is not available
              canUseTransitionAlpha = false
          }
      }
      return view.alpha
  }

  companion object {
    @JvmField
    var sharedState: w0.g_2? = null

    const val defaultFlag: Int = 0

    /**
     * Starts true, and the two alpha helpers only ever clear it after a NoSuchMethodError; nothing
     * shown sets it back.
     */
    @JvmField
    var canUseTransitionAlpha = true

    /**
     * Cached result of the mViewFlags lookup. It is null both before the first lookup and after a
     * failed one, which is why viewFlagsFieldFetched is kept separately.
     */
    @JvmField
    var viewFlagsField: Field? = null

    @JvmField
    var viewFlagsFieldFetched = false

    /**
     * Tests whether dest lies wholly past source in the given direction. For FOCUS_LEFT, with
     * source spanning x 100..200 and dest x 0..50: source.right 200 > 50 and source.left 100 > 0,
     * so the result is true. A dest at x 150..250 fails, because neither source edge clears
     * dest.right 250 and source.left 100 is not greater than 150.
     */
    @JvmStatic
    fun isStrictlyInDirection(
        direction: Int,
        source: Rect,
        dest: Rect
    ): Boolean {
        when (direction) {
            View.FOCUS_LEFT -> return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left

            View.FOCUS_UP -> return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top

            View.FOCUS_RIGHT -> return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right

            View.FOCUS_DOWN -> return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom

            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * All four version checks compare SDK_INT with >=, so the named level itself counts;
     * isApi29OrLater is true on API 29.
     */
    @JvmStatic
    fun isApi26OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 26
    }

    @JvmStatic
    fun isApi29OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 29
    }

    @JvmStatic
    fun isApi30OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    @JvmStatic
    fun isApi33OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 33
    }

    /**
     * The save lambda is wrapped in X0_2 before it is paired with restore, so the returned e_2
     * receives the wrapper rather than the raw function. restore is passed through unchanged.
     */
    @JvmStatic
    fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): e_2 {
        val wrappedSave = X0_2(save)
        g0.m_2.a
        return e_2(wrappedSave, restore)
    }

    /**
     * Distance from the source's leading edge to the dest's near edge in the direction, clamped at
     * zero through a Double max. Example for FOCUS_UP: source.top 100 with dest.bottom 60 gives
     * 40. An overlapping dest.bottom of 120 gives -20, which is returned as 0.
     */
    @JvmStatic
    fun getGapInDirection(
        direction: Int,
        source: Rect,
        dest: Rect
    ): Int {
        return max(
            0.0,
            (
                when (direction) {
                    View.FOCUS_UP -> source.top - dest.bottom
                    View.FOCUS_DOWN -> dest.top - source.bottom
                    View.FOCUS_LEFT -> source.left - dest.right
                    View.FOCUS_RIGHT -> dest.left - source.right
                    else -> throw IllegalArgumentException(
                        "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }
                ).toDouble()
        ).toInt()
    }

    /**
     * Measures misalignment across the movement axis: horizontal moves compare vertical centers,
     * and vertical moves compare horizontal centers. Example for FOCUS_LEFT: source top 0, height
     * 100 has center 50; dest top 80, height 40 has center 100; result 50. Centers use integer
     * division, so a height of 5 adds 2.
     */
    @JvmStatic
    fun getCenterDistanceInDirection(
        direction: Int,
        source: Rect,
        dest: Rect
    ): Int {
        var sourceCenterX: Int
        var sourceCenterY: Int
        var destCenterX: Int
        var destCenterY: Int
        when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                sourceCenterY = source.top + source.height() / 2
                destCenterY = dest.top + dest.height() / 2
                return abs((sourceCenterY - destCenterY).toDouble()).toInt()
            }

            View.FOCUS_UP, View.FOCUS_DOWN -> {
                sourceCenterX = source.left + source.width() / 2
                destCenterX = dest.left + dest.width() / 2
                return abs((sourceCenterX - destCenterX).toDouble()).toInt()
            }

            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /** Scales the alpha of a packed color when the factor is a number below 1. */
    @JvmStatic
    fun multiplyAlpha(color: Long, alpha: Float): Long {
        // NaN and any factor of 1 or more return the color untouched, so only factors below 1
        // reach the scaling call. Values below zero also take the scaling path.
        return if (!alpha.isNaN() && !(alpha >= 1.0f)) p_2.b(color, p_2.d(color) * alpha) else color
    }

    @JvmStatic
    fun findHintFromParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
        if (connection != null && info.hintText == null) {
            var parent = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }

    /** Packs the raw bits of a float value into the low 32 bits of the given unit type. */
    @JvmStatic
    fun packTextUnit(unitType: Long, value: Float): Long {
        // The mask matters for negative values. -1.0f has raw bits 0xBF800000, which toLong
        // sign-extends to 0xFFFFFFFFBF800000; those upper ones would overwrite the unit type, and
        // masking keeps 0x00000000BF800000. The unit type must therefore leave the low 32 bits
        // clear.
        val packed = unitType or (value.toRawBits().toLong() and 0xffffffffL)
        d1.n_2.b
        return packed
    }

    /**
     * Starts a video scan through viewModel.startScan. It wires the view model's video lists,
     * progress, size text and result-dialog states to the external video MediaStore URI, the
     * grouping key ListTypeGroupByVideo and MediaKind.VIDEO. The shared scanStarted flag is set to
     * true before anything else, and refresh and ScreenKind.DUPLICATE_VIDEOS are forwarded
     * unchanged.
     */
    @JvmStatic
    fun scanDuplicateVideos(viewModel: MainActivityViewModel, context: Context, preferences: AppPreferences, refresh: Boolean) {
        (MainActivityViewModel.scanStarted as F0_2).value = true
        MoveToTrashService.trashInProgress.h(null, false)
        val items = viewModel.videoItems
        val scanState = MainActivityViewModel.videoScanState
        val sizeText = viewModel.totalSizeText
        val progress = viewModel.scanProgress
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The cast runs on each call, so a scanConfig whose first element is not a Boolean throws
        // ClassCastException before startScan is reached.
        viewModel.scanConfig.value.first as Boolean
        viewModel.startScan(
            context, preferences, items, scanState, sizeText, progress, uri, viewModel.groupedItems,
            "ListTypeGroupByVideo", MediaKind.VIDEO, viewModel.showResultDialog, viewModel.scanResultCount,
            viewModel.scanResultSize, viewModel.scanResultReady, viewModel.scanJob, viewModel, refresh,
            ScreenKind.DUPLICATE_VIDEOS
        )
    }

    /**
     * Shows a banner row only when banner ads are not disabled and the banner count has reached
     * its threshold; otherwise nothing is emitted and only the restart object is attached. When
     * shown, it records isAlreadyShowingBannerAds. Unless the activity is ad-free, it then draws
     * either the manager's ad view or, when that is absent or loading failed, a static banner
     * picked by launch count.
     */
    @JvmStatic
    fun bannerAdSection(context: Context, activity: Activity, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(1910968306)
        val modifier = j0.j_2.a
        n.W(1728902160)
        var remembered = n.L()
        val empty = W.j_2.a
        if (remembered === empty) {
            // AppPreferences.instance is captured on the first pass and the stored reference is
            // reused afterwards. The threshold and count below are still read on every pass.
            remembered = AppPreferences.instance
            n.h0(remembered)
        }
        val preferences = remembered as AppPreferences
        n.p(false)
        AppUris.baseUri
        val threshold = preferences.getBannerAdThreshold(context)
        val count = preferences.getBannerAdCount(context)
        // Example: threshold 3 with count 2 hides the row; count 3 or more shows it, provided
        // isBannerAdDisabled is false.
        if (!preferences.isBannerAdDisabled(context) && count >= threshold) {
            preferences.ensurePreferences(activity)
            preferences.preferences!!.edit().putBoolean("isAlreadyShowingBannerAds", true).apply()
            if (!preferences.isAdFree(activity)) {
                // BannerAdManager is a lazily created process-wide singleton, so every banner row
                // observes the same adView and adFailed states.
                if (BannerAdManager.instance == null) {
                    BannerAdManager.instance = BannerAdManager()
                }
                val manager = BannerAdManager.instance!!
                val adView = androidx.compose.runtime.d_2.a(manager.adView as L_2, n, 8)
                val adFailed = androidx.compose.runtime.d_2.a(manager.adFailed as L_2, n, 8)
                // A BannerLoadTask is posted to the main looper 1500 ms later on every pass that
                // reaches this line. It carries both observed states together with the context,
                // the manager and the activity.
                Handler(Looper.getMainLooper()).postDelayed(BannerLoadTask(adView, adFailed, context, manager, activity, 0), 1500L)
                val alignment = j0.b_2.H
                val rowModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        com.bumptech.glide.d_2.A(R.dimen.banner_height, n)
                    ), p_2.j, l.a
                )
                val measurePolicy: w_2 = u_2.a(E.j_2.c, alignment, n, 48)
                val compoundKey = n.P
                val localMap = n.m()
                val materialized = j0.n_2.c(n, rowModifier)
                val factory = I0.j_2.b
                n.a0()
                if (n.O) {
                    n.l(factory)
                } else {
                    n.k0()
                }
                W.b_2.q(n, measurePolicy, I0.j_2.f)
                W.b_2.q(n, localMap, I0.j_2.e)
                val setCompoundKey = I0.j_2.g
                // The node sequence runs from a0() to the closing p(true): O selects l(factory) or
                // k0(), the measure policy, locals and modifier go through W.b_2.q, and the
                // compound key is written only when O is set or L() differs from it.
                // titledOptionsGrid, optionRadioGroup and spacer repeat this sequence.
                if (n.O || n.L() != compoundKey) {
                    h0.w_2.o(compoundKey, n, compoundKey, setCompoundKey)
                }
                W.b_2.q(n, materialized, I0.j_2.d)
                // The two calls before the content use the top color and then the inner color,
                // both with thickness 1.5.
                val topColor = p_2.c
                val thickness = 1.5f
                v1_2.d(null, thickness, topColor, n, 432, 1)
                val innerColor = p_2.h
                v1_2.d(null, thickness, innerColor, n, 432, 1)
                // The live ad view replaces the static banner only while adView holds a value and
                // adFailed is false. A set failure flag wins even when a view exists.
                if (adView.value != null && !(adFailed.value as Boolean)) {
                    n.W(1119241243)
                    val fillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    n.W(-1210815925)
                    val adViewChanged = n.g(adView)
                    var rememberedFactory = n.L()
                    if (adViewChanged || rememberedFactory === empty) {
                        rememberedFactory = StateUpdater(adView, 1)
                        n.h0(rememberedFactory)
                    }
                    val viewFactory = rememberedFactory as (Context) -> View
                    n.p(false)
                    androidx.compose.ui.viewinterop.a_2.b(viewFactory, fillModifier, SimpleCallback(4), n, 432, 0)
                    n.p(false)
                } else {
                    n.W(1120058930)
                    // StaticBannerRegistry.current is chosen once per process and then reused by
                    // every row. Later changes to StaticBannerAdsList or to the launch count do
                    // not switch the banner while current is set.
                    if (StaticBannerRegistry.current == null) {
                        val bannerPreferences = AppPreferences.instance
                        bannerPreferences.ensurePreferences(context)
                        val contains = bannerPreferences.preferences!!.contains("StaticBannerAdsList")
                        var bannerKeys = "fl,cm,ac,qr,pdf,cal,mg,fa,al,st,sw,mi"
                        if (contains) {
                            val stored = bannerPreferences.preferences!!.getString("StaticBannerAdsList", "fl,cm,ac,qr,pdf,cal,mg,fa,al,st,sw,mi")
                            if (stored != null) {
                                bannerKeys = stored
                            }
                        }
                        // trim applies to the whole string, not to each entry, so a key written
                        // with a space after a comma keeps that space. An empty stored value
                        // splits into one empty key, which then goes through the lookup below.
                        val keyList = bannerKeys.trim().split(",")
                        var bannerKey: String?
                        if (!keyList.isEmpty()) {
                            // Rotate through the configured banners by launch count
                            val position = bannerPreferences.getLaunchCount(context) % keyList.size
                            // For positive counts this picks entry (launchCount - 1) mod size.
                            // With 12 keys, launch 1 gives index 0, launch 12 gives position 0 and
                            // so index 11, and launch 13 wraps back to index 0. A launch count of
                            // 0 also gives index 11.
                            bannerKey = keyList[(if (position == 0) keyList.size else position) - 1]
                        } else {
                            bannerPreferences.ensurePreferences(context)
                            if (bannerPreferences.preferences!!.contains("DefaultStaticBannerAd")) {
                                bannerKey = bannerPreferences.preferences!!.getString("DefaultStaticBannerAd", "pdf")
                                if (bannerKey == null) {
                                    bannerKey = "pdf"
                                }
                            } else {
                                bannerKey = "pdf"
                            }
                        }
                        // A key that is missing from bannersByKey leaves current set to
                        // StaticBannerRegistry.fallback instead.
                        val banner = (StaticBannerRegistry.bannersByKey as Map<*, *>)[bannerKey] as StaticBanner?
                        StaticBannerRegistry.current = banner ?: StaticBannerRegistry.fallback
                    }
                    val banner = StaticBannerRegistry.current!!
                    val clickableModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.a_2.f(modifier, null, StaticBannerClick(activity, banner, 0), 7), 1.0f
                    )
                    if (!(1.0f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the clickable banner image take the row's
                    // remaining space.
                    val weightedModifier = clickableModifier.c(LayoutWeightElement(1.0f, true))
                    m4.d_2.b(com.bumptech.glide.c_2.a0(banner.imageRes, 0, n), banner.title, weightedModifier, null, null, 0.0f, null, n, 8, 120)
                    n.p(false)
                }
                // These two calls repeat the ones before the content in reverse order, inner color
                // then top color, with the same 1.5 thickness, so the content sits between
                // mirrored pairs.
                v1_2.d(null, thickness, innerColor, n, 432, 1)
                v1_2.d(null, thickness, topColor, n, 432, 1)
                n.p(true)
            }
        }
        // The restart object is attached whether or not the row was shown. It carries the context,
        // the activity and the original changed bits.
        val scope = n.t()
        if (scope != null) {
            scope.d = BannerAdRestart(context, activity, changed, 0)
        }
    }

    /**
     * Lays out a padded title between two spacers of 5, then a grid of the options inside a box of
     * height gridHeight with 10 between items. OptionsGridContent receives the options, one
     * interaction source, the selection state and the context.
     */
    @JvmStatic
    fun titledOptionsGrid(title: String, options: Array<String>, selection: W_2, gridHeight: Float, context: Context, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(-1781774143)
        val arrangement = E.j_2.a
        val modifier = j0.j_2.a
        val titlePolicy: Y_2 = E.W_2.a(arrangement, j0.b_2.D, n, 6)
        val titleKey = n.P
        val titleLocals = n.m()
        val titleModifier = j0.n_2.c(n, modifier)
        val factory = I0.j_2.b
        n.a0()
        if (n.O) {
            n.l(factory)
        } else {
            n.k0()
        }
        val setMeasurePolicy = I0.j_2.f
        W.b_2.q(n, titlePolicy, setMeasurePolicy)
        val setLocals = I0.j_2.e
        W.b_2.q(n, titleLocals, setLocals)
        val setCompoundKey = I0.j_2.g
        if (n.O || n.L() != titleKey) {
            h0.w_2.o(titleKey, n, titleKey, setCompoundKey)
        }
        val setModifier = I0.j_2.d
        W.b_2.q(n, titleModifier, setModifier)
        val spacing = 5f
        spacer(n, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
        val textColor = (n.k(AppTheme.localColors) as AppColors).textPrimary
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val horizontalPadding = 20f
        val itemSpacing = 10f
        val paddedTitle = androidx.compose.foundation.layout.a_2.o(fillWidth, horizontalPadding, 0.0f, horizontalPadding, itemSpacing, 2)
        // Only the font size is set here (18 via intToSp); the font family is given separately as
        // font_regular in the call below.
        val titleStyle = S0.E_2(0L, intToSp(18), null, null, 0L, 0L, null, 16777213)
        S1_2.b(
            title, paddedTitle, textColor, 0L, null, fontFamily(com.bumptech.glide.d_2.d(R.font.font_regular)), 0L, null, c1.k_2(5), 0L, 0, false, 0,
            0, titleStyle, n, 48, 1572864, 64952
        )
        // This p(true) pairs with the a0() before the title, so the second spacer and the grid
        // block are siblings of the title block, not its children.
        n.p(true)
        spacer(n, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
        val verticalPadding = 3f
        val gridContainer = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)),
            15f, verticalPadding, 0.0f, verticalPadding, 4
        )
        val gridPolicy: w_2 = u_2.a(E.j_2.c, j0.b_2.G, n, 0)
        val gridKey = n.P
        val gridLocals = n.m()
        val gridModifier = j0.n_2.c(n, gridContainer)
        n.a0()
        if (n.O) {
            n.l(factory)
        } else {
            n.k0()
        }
        W.b_2.q(n, gridPolicy, setMeasurePolicy)
        W.b_2.q(n, gridLocals, setLocals)
        if (n.O || n.L() != gridKey) {
            h0.w_2.o(gridKey, n, gridKey, setCompoundKey)
        }
        W.b_2.q(n, gridModifier, setModifier)
        n.W(-1585456035)
        var remembered = n.L()
        // The interaction source is created on the first pass and reused, so all option cells
        // share one source across passes.
        if (remembered === W.j_2.a) {
            remembered = C.k_2()
            n.h0(remembered)
        }
        val interactionSource = remembered as C.k_2
        n.p(false)
        val gridSize = androidx.compose.foundation.layout.c_2.d(modifier, gridHeight)
        val columns = H.b_2(2)
        val gridState = H.G_2.a(n)
        val horizontalArrangement = E.j_2.g(itemSpacing)
        com.bumptech.glide.d_2.j(
            columns, gridSize, gridState, null, E.j_2.g(itemSpacing), horizontalArrangement, null, false, null,
            OptionsGridContent(options, interactionSource, selection, context, 1), n, 1769472
        )
        // This p(true) closes the grid block opened by the second a0(), after which the restart
        // object is attached.
        n.p(true)
        val scope = n.t()
        if (scope != null) {
            scope.d = OptionsSheetRestart(title, options, selection, gridHeight, context, changed, 1)
        }
    }

    /**
     * Entry point for the filter sheet. It takes the context from the composition, keeps one
     * coroutine scope across passes, and hands both, with the preferences and the view model, to
     * filterSheetContent, which owns the sheet itself.
     */
    @JvmStatic
    fun filterBottomSheet(preferences: AppPreferences, mainActivityViewModel: MainActivityViewModel, onDismiss: () -> Unit, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(1419010061)
        val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
        var remembered = n.L()
        if (remembered === W.j_2.a) {
            remembered = W.b_2.k(n)
            n.h0(remembered)
        }
        filterSheetContent(preferences, context, remembered as B_2, mainActivityViewModel, onDismiss, n, 29256)
        val scope = n.t()
        if (scope != null) {
            scope.d = FilterDialogRestart(preferences, mainActivityViewModel, onDismiss, changed, 1)
        }
    }

    /**
     * The body is skipped when the changed bits masked with 0xb equal 2 and B() is true. In that
     * case only R() runs, and the restart object is still attached.
     */
    @JvmStatic
    fun adDialog(setShowDialog: (Boolean) -> Unit, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(399835001)
        if ((changed and 0xb) == 2 && n.B()) {
            n.R()
        } else {
            val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
            val activity = n.k(f.h_2.a) as Activity?
            val colors = n.k(AppTheme.localColors) as AppColors
            val isDarkTheme = com.bumptech.glide.d_2.v(n)
            n.W(-1095137149)
            var remembered = n.L()
            val empty = W.j_2.a
            if (remembered === empty) {
                remembered = AppPreferences.instance
                n.h0(remembered)
            }
            val preferences = remembered as AppPreferences
            n.p(false)
            AppUris.baseUri
            val threshold = preferences.getNativeAdThreshold(context)
            val count = preferences.getNativeAdCount(context)
            // A native ad is allowed only when it is not disabled and the count has reached the
            // threshold. In that case IsAlreadyShowingNativeSmallBigAds is written on every such
            // pass.
            val showAd = !preferences.isNativeAdDisabled(context) && count >= threshold
            if (showAd) {
                preferences.ensurePreferences(context)
                preferences.preferences!!.edit().putBoolean("IsAlreadyShowingNativeSmallBigAds", true).apply()
            }
            val configuration = n.k(AndroidCompositionLocals_androidKt.a) as Configuration
            n.W(-1095119736)
            var rememberedState = n.L()
            if (rememberedState === empty) {
                rememberedState = androidx.compose.runtime.d_2.j(false)
                n.h0(rememberedState)
            }
            val isLandscape = rememberedState as W_2
            n.p(false)
            val orientation = configuration.orientation
            n.W(-1095118310)
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Any other value, including
            // undefined, sets isLandscape to false.
            if (orientation == 2) {
                A.i_2.v(n, isLandscape)
            } else {
                isLandscape.value = false
            }
            n.p(false)
            // Only the branch taken when t_2.z(n) is true can pass landscape as true; every other
            // path passes false with defaults 64. With no Activity in the composition, none of the
            // paths draws anything, but the restart is still attached.
            if (M2.t_2.z(n)) {
                n.W(411315443)
                val landscape = isLandscape.value as Boolean
                if (landscape) {
                    n.W(411358223)
                    if (activity != null) {
                        adDialogContent(setShowDialog, isDarkTheme, showAd, colors, context, activity, true, n, 1867782, 0)
                    }
                    n.p(false)
                } else {
                    if (landscape) {
                        n.W(-1095110113)
                        n.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    n.W(411619584)
                    if (activity != null) {
                        adDialogContent(setShowDialog, isDarkTheme, showAd, colors, context, activity, false, n, 294918, 64)
                    }
                    n.p(false)
                }
                n.p(false)
            } else {
                n.W(411982904)
                if (activity != null) {
                    adDialogContent(setShowDialog, isDarkTheme, showAd, colors, context, activity, false, n, 294918, 64)
                }
                n.p(false)
            }
        }
        val scope = n.t()
        if (scope != null) {
            scope.d = DialogRestart(setShowDialog, changed, 0)
        }
    }

    /**
     * Hosts AdDialogBody inside x4.a_2.d together with a dismiss lambda. Bit 0x40 of defaults
     * forces landscape to false, so a caller passing 64 gets false whatever it gives for
     * isLandscape. adDialog passes true with defaults 0, and false with defaults 64.
     */
    @JvmStatic
    fun adDialogContent(
        setShowDialog: (Boolean) -> Unit, isDarkTheme: Boolean, showAd: Boolean, colors: AppColors, context: Context, activity: Activity,
        isLandscape: Boolean, composer: W.k_2, changed: Int, defaults: Int
    ) {
        var landscape = isLandscape
        val n = composer as W.n_2
        n.Y(-240049267)
        if ((defaults and 0x40) != 0) {
            landscape = false
        }
        n.W(2057249401)
        var remembered = n.L()
        if (remembered === W.j_2.a) {
            // The dismiss lambda is built from the setShowDialog of the first pass and reused
            // afterwards; nothing here rebuilds it for a new callback.
            remembered = DismissAction(setShowDialog, 9)
            n.h0(remembered)
        }
        val onDismiss = remembered as () -> Unit
        n.p(false)
        x4.a_2.d(
            onDismiss, null,
            e0.d_2.d(-514058730, AdDialogBody(isDarkTheme, showAd, colors, context, activity, landscape, setShowDialog, 1), n), n, 384, 2
        )
        val scope = n.t()
        if (scope != null) {
            scope.d = AdDialogContentRestart(setShowDialog, isDarkTheme, showAd, colors, context, activity, landscape, changed, defaults)
        }
    }

    /**
     * Builds the modal filter sheet. The selection starts from the saved filters and then lives in
     * the composition, and the option labels depend on the API level. ApplyFilterAction is rebuilt
     * on each pass and is used both by the sheet content and, through SheetDismissAction, by the
     * dismiss path.
     */
    @JvmStatic
    fun filterSheetContent(
        preferences: AppPreferences, context: Context, scope: B_2, viewModel: MainActivityViewModel, onDismiss: () -> Unit,
        composer: W.k_2, changed: Int
    ) {
        val n = composer as W.n_2
        n.Y(-2027342151)
        n.W(-662294290)
        var remembered = n.L()
        val empty = W.j_2.a
        if (remembered === empty) {
            // Preferences are read only on the first pass, so later changes to the saved filters
            // reach this sheet only when it is composed anew.
            remembered = androidx.compose.runtime.d_2.j(preferences.getSelectedFilters(context))
            n.h0(remembered)
        }
        val selection = remembered as W_2
        n.p(false)
        val options: Array<String>
        // Documents is offered only from API 29. The first three labels keep the same positions on
        // every level, so indices 0 to 2 name the same option everywhere and index 3 exists only
        // from API 29.
        if (isApi29OrLater()) {
            n.W(944120615)
            options = arrayOf(
                L2.H_2.U(R.string.photos, n), L2.H_2.U(R.string.audios, n), L2.H_2.U(R.string.videos, n),
                L2.H_2.U(R.string.documents, n)
            )
            n.p(false)
        } else {
            n.W(944403025)
            options = arrayOf(L2.H_2.U(R.string.photos, n), L2.H_2.U(R.string.audios, n), L2.H_2.U(R.string.videos, n))
            n.p(false)
        }
        val applyAction = ApplyFilterAction(scope, preferences, context, selection, viewModel, onDismiss, 1)
        n.W(-662238518)
        var rememberedItems = n.L()
        if (rememberedItems === empty) {
            rememberedItems = h0.s_2()
            n.h0(rememberedItems)
        }
        // The items list is created once and shared with ScrollEffect; its current size is read
        // just below on each pass.
        val items = rememberedItems as h0.s_2
        n.p(false)
        val gridState: z.f0 = n0.a_2.j(n)
        val itemCount: Int = items.size
        n.W(-662234415)
        val stateChanged = n.g(gridState)
        var rememberedEffect = n.L()
        if (stateChanged || rememberedEffect === empty) {
            rememberedEffect = ScrollEffect(gridState, items, null)
            n.h0(rememberedEffect)
        }
        val effect = rememberedEffect as suspend B_2.() -> Unit
        n.p(false)
        // The list size, rather than the list itself, is passed here alongside the ScrollEffect.
        W.b_2.e(n, itemCount, effect)
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        val sheetState = j1_2.f(6, 2, n)
        val sheetModifier = androidx.compose.foundation.layout.c_2.m(j0.j_2.a)
        val containerColor = (n.k(AppTheme.localColors) as AppColors).sheetBackground
        n.W(-662227954)
        val actionChanged = n.g(applyAction)
        var rememberedDismiss = n.L()
        if (actionChanged || rememberedDismiss === empty) {
            rememberedDismiss = SheetDismissAction(applyAction, 0)
            n.h0(rememberedDismiss)
        }
        val onSheetDismiss = rememberedDismiss as () -> Unit
        n.p(false)
        // The sheet uses the themed sheetBackground color, the shared drag handle from
        // FilterSheetSingletons, and ModalBottomSheetContent built with the grid state, labels,
        // selection, tablet flag and apply action.
        j1_2.a(
            onSheetDismiss, sheetModifier, sheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L, FilterSheetSingletons.dragHandle, null, null,
            e0.d_2.d(-1700732330, ModalBottomSheetContent(gridState, options, selection, context, isTablet, applyAction, 2), n), n, 805306416
        )
        val restartScope = n.t()
        if (restartScope != null) {
            restartScope.d = FilterSheetRestart(preferences, context, scope, viewModel, onDismiss, changed, 1)
        }
    }

    @JvmStatic
    fun fontFamily(vararg fonts: V0.y_2): V0.l {
        // The vararg array is viewed as a List in argument order before the family is built.
        return V0.l(fonts.asList())
    }

    /**
     * Screen for duplicate-video results. It shows an interstitial when allowed, keeps its dialog
     * and layout state across passes, and derives the grid's column count and item width from the
     * screen. It then wires pending-trash tracking, back navigation and grid-layout effects, draws
     * the scaffold, and after it emits the result, confirm, delete, scan and preview dialogs in
     * that order.
     */
    @JvmStatic
    fun duplicateVideosScreen(viewModel: MainActivityViewModel, navController: d2.z_2, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(2136850475)
        val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
        val activity = n.k(f.h_2.a) as Activity?
        n.W(-1505210377)
        var rememberedPreferences = n.L()
        val empty = W.j_2.a
        if (rememberedPreferences === empty) {
            rememberedPreferences = AppPreferences.instance
            n.h0(rememberedPreferences)
        }
        val preferences = rememberedPreferences as AppPreferences
        n.p(false)
        // This check runs on every pass, so the interstitial is asked to show each time the screen
        // is composed while ads are allowed and InterstitialAdManager.isReady is true. A null
        // activity is passed to show as it is.
        if (!preferences.isAdFree(context) && InterstitialAdManager.isReady) {
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager.instance = InterstitialAdManager(2)
            }
            InterstitialAdManager.instance!!.show(activity)
        }
        n.W(-1505200580)
        var rememberedLandscape = n.L()
        if (rememberedLandscape === empty) {
            rememberedLandscape = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedLandscape)
        }
        val isLandscape = rememberedLandscape as W_2
        n.p(false)
        val configuration = n.k(AndroidCompositionLocals_androidKt.a) as Configuration
        val orientation = configuration.orientation
        n.W(-1505197521)
        if (orientation == 2) {
            A.i_2.v(n, isLandscape)
        } else {
            isLandscape.value = false
        }
        n.p(false)
        // scanValue is read here on every pass and is also handed, as scanActive, to the content
        // and to ScanStateEffect further down.
        val scanValue = (MainActivityViewModel.videoScanState as F0_2).value as Boolean
        val scanActive = scanValue
        val showDeleteConfirmation = androidx.compose.runtime.d_2.a(viewModel.showDeleteConfirmation, n, 8)
        val selectedCount = androidx.compose.runtime.d_2.a(MainActivityViewModel.selectedCountState, n, 8)
        val showResultDialog = androidx.compose.runtime.d_2.a(viewModel.showResultDialog, n, 8)
        n.W(-1505178763)
        var rememberedList = n.L()
        if (rememberedList === empty) {
            // videoList starts from viewModel.videoList at the first composition. Afterwards
            // GridLayoutEffect, ScanStateEffect and the content all hold this same state object.
            rememberedList = androidx.compose.runtime.d_2.j(viewModel.videoList)
            n.h0(rememberedList)
        }
        val videoList = rememberedList as W_2
        var rememberedScanDialog = A.i_2.i(n, false, -1505176152)
        if (rememberedScanDialog === empty) {
            rememberedScanDialog = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedScanDialog)
        }
        val showScanDialog = rememberedScanDialog as W_2
        var rememberedIntro = A.i_2.i(n, false, -1505173779)
        if (rememberedIntro === empty) {
            // The intro flag is read once, and showIntro starts as its inverse, so the intro is
            // shown at first composition only when isIntroShown is false.
            rememberedIntro = preferences.isIntroShown(context)
            n.h0(rememberedIntro)
        }
        val introShown = rememberedIntro as Boolean
        n.p(false)
        n.W(-1505171304)
        var rememberedShowIntro = n.L()
        if (rememberedShowIntro === empty) {
            rememberedShowIntro = androidx.compose.runtime.d_2.j(!introShown)
            n.h0(rememberedShowIntro)
        }
        val showIntro = rememberedShowIntro as W_2
        var rememberedResult = A.i_2.i(n, false, -1505168376)
        if (rememberedResult === empty) {
            rememberedResult = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedResult)
        }
        val showResult = rememberedResult as W_2
        var rememberedRestoreMode = A.i_2.i(n, false, -1505165784)
        if (rememberedRestoreMode === empty) {
            rememberedRestoreMode = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedRestoreMode)
        }
        val restoreMode = rememberedRestoreMode as W_2
        var rememberedConfirm = A.i_2.i(n, false, -1505163300)
        if (rememberedConfirm === empty) {
            rememberedConfirm = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedConfirm)
        }
        val showConfirm = rememberedConfirm as W_2
        var rememberedMessage = A.i_2.i(n, false, -1505160935)
        if (rememberedMessage === empty) {
            rememberedMessage = androidx.compose.runtime.d_2.j("")
            n.h0(rememberedMessage)
        }
        val resultMessage = rememberedMessage as W_2
        var rememberedFailure = A.i_2.i(n, false, -1505158840)
        if (rememberedFailure === empty) {
            rememberedFailure = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedFailure)
        }
        val resultFailed = rememberedFailure as W_2
        var rememberedPreview = A.i_2.i(n, false, -1505156472)
        if (rememberedPreview === empty) {
            rememberedPreview = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedPreview)
        }
        val showPreview = rememberedPreview as W_2
        var rememberedListType = A.i_2.i(n, false, -1505153740)
        if (rememberedListType === empty) {
            rememberedListType = androidx.compose.runtime.d_2.j(ListType("ListTypeGroupByDocs"))
            n.h0(rememberedListType)
        }
        val listType = rememberedListType as W_2
        var rememberedGroup = A.i_2.i(n, false, -1505149590)
        if (rememberedGroup === empty) {
            rememberedGroup = androidx.compose.runtime.d_2.j(
                MediaGroupItem(
                    "ListTypeGroupByVideo", null, null, null, null, null, false,
                    null, 0L, 0L, null, 131070
                )
            )
            n.h0(rememberedGroup)
        }
        val previewGroup = rememberedGroup as W_2
        n.p(false)
        val screenState = F_2.a(n)
        var rememberedScope = n.L()
        if (rememberedScope === empty) {
            rememberedScope = W.b_2.k(n)
            n.h0(rememberedScope)
        }
        val coroutineScope = rememberedScope as B_2
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        // Layout constants: padding is 10 on tablets and 8 otherwise, and spacing comes from
        // R.dimen.spacing_small on tablets and is 8 otherwise. Thumbnails are 120 when the screen
        // is at most 360 dp wide and 130 above that, so a 360 dp phone gets 120 and a 361 dp one
        // gets 130.
        val contentPadding = if (isTablet) 10f else 8f
        val screenWidth = configuration.screenWidthDp.toFloat()
        n.W(-1505136712)
        val itemSpacing: Float
        if (isTablet) {
            itemSpacing = com.bumptech.glide.d_2.A(R.dimen.spacing_small, n)
        } else {
            itemSpacing = 8f
        }
        n.p(false)
        val screenHeight = configuration.screenHeightDp.toFloat()
        val thumbnailSize = if (configuration.screenWidthDp <= 360) 120.0f else 130.0f
        n.W(-1505127902)
        val columnInputsChanged = n.d(screenWidth) or n.h(isTablet)
        var rememberedColumns = n.L()
        if (columnInputsChanged || rememberedColumns === empty) {
            // GridColumnCount and GridItemWidth are rebuilt only when their inputs report a
            // change: the width or tablet flag for the columns, and the columns, width or spacing
            // for the item width. The item width also reads the columnCount state itself.
            rememberedColumns = androidx.compose.runtime.d_2.d(GridColumnCount(screenWidth, isTablet, 4))
            n.h0(rememberedColumns)
        }
        val columnCount = rememberedColumns as W.Q0_2
        n.p(false)
        val columns = (columnCount.value as Number).toInt()
        n.W(-1505120780)
        val widthChanged = n.d(screenWidth)
        val itemInputsChanged = n.e(columns) or widthChanged or n.d(itemSpacing)
        var rememberedItemWidth = n.L()
        if (itemInputsChanged || rememberedItemWidth === empty) {
            rememberedItemWidth = androidx.compose.runtime.d_2.d(GridItemWidth(screenWidth, itemSpacing, columnCount, 4))
            n.h0(rememberedItemWidth)
        }
        val itemWidth = rememberedItemWidth as W.Q0_2
        n.p(false)
        val colors = n.k(AppTheme.localColors) as AppColors
        val keyProvider = ItemKeyProvider(14)
        val pendingTrash = androidx.compose.runtime.d_2.a(viewModel.hasPendingTrash, n, 8)
        val pendingRestore = androidx.compose.runtime.d_2.a(viewModel.hasPendingRestore, n, 8)
        n.W(-1505098475)
        var rememberedPending = n.L()
        if (rememberedPending === empty) {
            // && binds tighter than ||, so pending trash alone marks items as pending, while
            // pending restore also needs a non-empty saved pending list. Example: trash false,
            // restore true and no saved items gives false. This is only the initial value;
            // PendingItemsEffect receives both states afterwards.
            rememberedPending = androidx.compose.runtime.d_2.j(
                pendingTrash.value as Boolean
                    || pendingRestore.value as Boolean && !(preferences.getPendingItems(context) as Collection<*>).isEmpty()
            )
            n.h0(rememberedPending)
        }
        val hasPending = rememberedPending as W_2
        n.p(false)
        W.b_2.e(n, Unit, PendingItemsEffect(pendingTrash, pendingRestore, preferences, context, null))
        M1.a_2.b(false, HomeNavigationAction(navController, viewModel, context, activity, 12), n, 0, 1)
        // The list, the current column count, the spacing and the screen height are passed in one
        // array alongside GridLayoutEffect, which also gets the thumbnail size and both state
        // objects.
        W.b_2.g(
            arrayOf<Any?>(
                videoList.value as List<*>, (columnCount.value as Number).toInt(), d1.f_2(itemSpacing),
                d1.f_2(screenHeight)
            ), GridLayoutEffect(viewModel, thumbnailSize, screenHeight, itemSpacing, videoList, columnCount, null), n
        )
        val topBar = e0.d_2.d(
            -394797073,
            videos.TopBarContent(showScanDialog, showIntro, navController, viewModel, context, activity, 5), n
        )
        val background = colors.screenBackground
        val content = DuplicateVideosContent(
            colors, viewModel, context, hasPending, scanActive, configuration, isLandscape, showIntro,
            screenState, videoList, keyProvider, contentPadding, columnCount, previewGroup, listType, showPreview,
            itemWidth, selectedCount, resultMessage, restoreMode, resultFailed, showResult, showConfirm
        )
        B1_2.a(null, topBar, null, null, null, 0, background, 0L, null, e0.d_2.d(695210234, content, n), n, 805306416, 445)
        W.b_2.e(n, scanValue, ScanStateEffect(scanActive, coroutineScope, viewModel, videoList, null))
        n.W(-1504610058)
        if (showResultDialog.value as Boolean) {
            val message: String
            // In both branches the ### placeholder is replaced with the current
            // selectedItemsLabel. Restore mode picks restored_message; otherwise deleted_message
            // is used.
            if (isTrue(restoreMode)) {
                n.W(601801403)
                message = L2.H_2.U(R.string.restored_message, n).replace(
                    "###",
                    androidx.compose.runtime.d_2.a(MainActivityViewModel.selectedItemsLabel, n, 8).value as String
                )
                n.p(false)
            } else {
                n.W(602010498)
                message = L2.H_2.U(R.string.deleted_message, n).replace(
                    "###",
                    androidx.compose.runtime.d_2.a(MainActivityViewModel.selectedItemsLabel, n, 8).value as String
                )
                n.p(false)
            }
            M1.a_2.o(message, viewModel, null, L2.H_2.U(R.string.ok, n), SimpleCallback(7), n, 24640, 4)
        }
        // The confirm dialog follows showConfirm. Its hide lambda is created once, while
        // ConfirmAction and DialogCancelAction are rebuilt on every pass with the current states.
        if (A.i_2.j(n, false, -1504587203, showConfirm) as Boolean) {
            val dialogMessage = androidx.compose.runtime.d_2.a(MainActivityViewModel.dialogMessage, n, 8).value as String
            n.W(-1504581964)
            var rememberedHide = n.L()
            if (rememberedHide === empty) {
                rememberedHide = HideAction(showConfirm, 25)
                n.h0(rememberedHide)
            }
            val onHide = rememberedHide as () -> Unit
            n.p(false)
            val onConfirm = ConfirmAction(5, preferences, showConfirm, restoreMode, viewModel, context)
            val onCancel = DialogCancelAction(context, resultMessage, showConfirm, restoreMode, showResult, 5)
            M2.t_2.h(dialogMessage, onHide, onConfirm, onCancel, n, 48)
        }
        if (A.i_2.j(n, false, -1504556963, showResult) as Boolean) {
            // Title and text follow restoreMode. In restore mode the text is resultMessage with
            // ### replaced; otherwise it is moved_to_trash_message with ### replaced. The third
            // argument is true only when not restoring, and resultFailed is passed as is.
            val resultTitle = if (isTrue(restoreMode)) A.i_2.m(n, 603414643, R.string.files_restored_title, n, false)
            else A.i_2.m(n, 603504543, R.string.files_deleted_title, n, false)
            val resultText: String
            if (restoreMode.value as Boolean) {
                n.W(603632139)
                resultText = (resultMessage.value as String).replace(
                    "###",
                    androidx.compose.runtime.d_2.a(MainActivityViewModel.selectedItemsLabel, n, 8).value as String
                )
                n.p(false)
            } else {
                n.W(603827284)
                resultText = L2.H_2.U(R.string.moved_to_trash_message, n).replace(
                    "###",
                    androidx.compose.runtime.d_2.a(MainActivityViewModel.selectedItemsLabel, n, 8).value as String
                )
                n.p(false)
            }
            M2.t_2.a(
                resultTitle, resultText, !(restoreMode.value as Boolean), true, resultFailed.value as Boolean,
                ResultConfirmAction(8, preferences, showResult, restoreMode, viewModel, context), n, 3072, 0
            )
        }
        n.p(false)
        val lifecycleOwner = n.k(X1.l.a) as x_2
        n.W(-1504517278)
        var rememberedLifecycleAction = n.L()
        if (rememberedLifecycleAction === empty) {
            // The lifecycle lambda is built once, but it holds the restoreMode and showResult
            // state objects, which stay the same across passes, so the reused lambda still sees
            // their current values.
            rememberedLifecycleAction = LifecycleStateAction(restoreMode, showResult, 9)
            n.h0(rememberedLifecycleAction)
        }
        val onLifecycleEvent = rememberedLifecycleAction as (Any?) -> Unit
        n.p(false)
        M1.a_2.l(lifecycleOwner, onLifecycleEvent, n, 454)
        n.W(-1504508520)
        if (showDeleteConfirmation.value as Boolean) {
            val confirmText = L2.H_2.U(R.string.delete_confirm, n)
            // delete_confirm must contain a newline. Its first line is the title and, outside
            // restore mode, its second line is the message, so a one-line string throws
            // IndexOutOfBoundsException here whenever not restoring.
            val lines = confirmText.split(Regex("\\n"))
            val confirmTitle = lines[0]
            n.W(-1504502503)
            val confirmTemplate = if (isTrue(restoreMode)) L2.H_2.U(R.string.restore_confirm_message, n) else lines[1]
            n.p(false)
            // The ### placeholder is replaced with the view model's total size text, not the
            // selected-items label used by the other dialogs.
            val confirmMessage = confirmTemplate.replace(
                "###",
                androidx.compose.runtime.d_2.a(viewModel.totalSizeText, n, 8).value as String
            )
            // Outside restore mode the confirm button reads delete; in restore mode it reads
            // cancel. In restore mode the confirm button is 200 wide and both text sizes are 14;
            // otherwise its width comes from c_2.o() and the sizes are 12. The cancel button is
            // always 100 by 40.
            val confirmLabel = if (!(restoreMode.value as Boolean)) A.i_2.m(n, -1504486458, R.string.delete, n, false)
            else A.i_2.m(n, -1504484482, R.string.cancel, n, false)
            val modifier = j0.j_2.a
            val cancelWidth = androidx.compose.foundation.layout.c_2.k(modifier, 100f)
            val buttonHeight = 40f
            val cancelModifier = androidx.compose.foundation.layout.c_2.d(cancelWidth, buttonHeight)
            val confirmModifier = if (restoreMode.value as Boolean)
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.k(modifier, 200f), buttonHeight)
            else androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.o(), buttonHeight)
            val restoring = restoreMode.value as Boolean
            M1.a_2.c(
                confirmTitle, confirmMessage, false, L2.H_2.U(R.string.cancel, n), confirmLabel, cancelModifier, confirmModifier,
                if (restoreMode.value as Boolean) intToSp(14) else intToSp(12),
                if (restoreMode.value as Boolean) intToSp(14) else intToSp(12), restoring, false,
                DeleteConfirmAction(context, viewModel, navController, restoreMode, 6), n, 196992, 0, 1024
            )
        }
        if (A.i_2.j(n, false, -1504435474, showScanDialog) as Boolean) {
            // The scan dialog gets the view model's scanConfig and a ScanDialogContent holding the
            // shared coroutine scope, showScanDialog and screenState.
            val dialogContent = ScanDialogContent(viewModel, coroutineScope, showScanDialog, screenState, 6)
            x4.a_2.k(viewModel, viewModel.scanConfig, dialogContent, n, 72)
        }
        n.p(false)
        if (showPreview.value as Boolean) {
            // The preview gets the listType state, the MediaGroupItem held in previewGroup, and
            // PreviewType.VIDEO, plus a PreviewDismissAction built with showPreview.
            CommonScreens.mediaPreviewDialog(
                listType, previewGroup.value as MediaGroupItem, viewModel, PreviewType.VIDEO,
                PreviewDismissAction(showPreview, viewModel, 7), n, 3654, 0
            )
        }
        val scope = n.t()
        if (scope != null) {
            scope.d = ScreenRestart(viewModel, navController, changed, 8)
        }
    }

    /**
     * Reads a Boolean state with an unchecked cast: a value that is null or not a Boolean throws
     * at the cast.
     */
    @JvmStatic
    fun isTrue(state: W_2): Boolean {
        return state.value as Boolean
    }

    /**
     * Root composable. It obtains MainActivityViewModel from the current ViewModelStoreOwner,
     * registers its lifecycle listener and the system-bar effect, and builds the navigation graph.
     * It then layers the force-update host, the like-us dialog and the exit dialog. Both
     * view-model lookups need a ViewModelStoreOwner in the composition; without one an
     * IllegalStateException is thrown.
     */
    @JvmStatic
    fun mainNavigationHost(state: W_2, startDestination: String, navController: d2.z_2, initialRoute: String?, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(-479942419)
        val activity = n.k(f.h_2.a) as Activity?
        val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
        val lifecycleOwner = n.k(X1.l.a) as x_2
        n.X(1890788296)
        val owner = a2.a_2.a(n)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = M1.a_2.D(owner, n)
        n.X(1729797275)
        // Owners that are androidx.lifecycle.k_2 supply their own default creation extras; any
        // other owner falls back to Z1.a_2.b. The like-us lookup below follows the same rule.
        val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else Z1.a_2.b
        val created = M2.t_2.K(MainActivityViewModel::class.java, owner, factory, extras, n)
        n.p(false)
        n.p(false)
        val mainViewModel = created as MainActivityViewModel
        M1.a_2.l(lifecycleOwner, ViewModelLifecycleListener(mainViewModel, 0), n, 70)
        CommonScreens.systemBarEffect(0, n)
        com.bumptech.glide.c_2.u(navController, startDestination, state, context, initialRoute, n, 4488)
        n.W(-1970527594)
        // LikeUsViewModel.instance is a process-wide cache. It is created from the first owner
        // seen and then reused, even when a later host has a different owner.
        if (LikeUsViewModel.instance == null) {
            val likeUsOwner = a2.a_2.a(n)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val likeUsExtras = if (likeUsOwner is androidx.lifecycle.k_2) likeUsOwner.defaultViewModelCreationExtras else Z1.a_2.b
            LikeUsViewModel.instance = M2.t_2.v(likeUsOwner, LikeUsViewModel::class, null, likeUsExtras) as LikeUsViewModel
        }
        val likeUsViewModel = LikeUsViewModel.instance as LikeUsViewModel
        n.p(false)
        val showLikeUs = androidx.compose.runtime.d_2.a(likeUsViewModel.showDialog, n, 8)
        W.b_2.e(n, Unit, LikeUsEffect(likeUsViewModel, activity, null))
        // The in-app update check starts once here; its force-update dialog shows over every screen.
        n.W(-1371561021)
        if (activity != null) app.settings.ui.ForceUpdateHost(activity, n, 0)
        n.p(false)
        n.W(-1371559836)
        // The like-us dialog needs both the view model's showDialog to be true and an Activity.
        // With no Activity it stays hidden even when requested.
        if (showLikeUs.value as Boolean && activity != null) {
            LikeUsDialogs.likeUsDialog(activity, likeUsViewModel, n, 72)
        }
        var rememberedExit = A.i_2.i(n, false, -1371556019)
        val empty = W.j_2.a
        if (rememberedExit === empty) {
            rememberedExit = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedExit)
        }
        val showExitDialog = rememberedExit as W_2
        n.p(false)
        var rememberedScope = n.L()
        if (rememberedScope === empty) {
            rememberedScope = W.b_2.k(n)
            n.h0(rememberedScope)
        }
        val coroutineScope = rememberedScope as B_2
        // ClickAction receives the coroutine scope, the activity, the like-us view model and
        // showExitDialog, and is passed with the lifecycle owner. showExitDialog is the only state
        // this host reads to decide on the exit dialog below.
        M1.a_2.j(lifecycleOwner, ClickAction(coroutineScope, activity, likeUsViewModel, showExitDialog), n, 70)
        if (showExitDialog.value as Boolean) {
            n.W(-1371543454)
            var rememberedHide = n.L()
            if (rememberedHide === empty) {
                rememberedHide = HideAction(showExitDialog, 0)
                n.h0(rememberedHide)
            }
            val onHide = rememberedHide as () -> Unit
            n.p(false)
            // The hide lambda is created once but holds the remembered showExitDialog, which is
            // the same object on every pass.
            com.bumptech.glide.c_2.s(onHide, n, 6)
        }
        val scope = n.t()
        if (scope != null) {
            scope.d = NavigationHostRestart(state, startDestination, navController, initialRoute, changed, 0)
        }
    }

    /**
     * Two radio rows whose selected label follows AppPreferences.isPrimaryOptionSelected: the
     * state is set back to match that preference on every pass. The displayed choice therefore
     * changes only when the preference changes.
     */
    @JvmStatic
    fun optionRadioGroup(context: Context, compact: Boolean, isLargeScreen: W_2, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(-1478316958)
        val labels = arrayOf(L2.H_2.U(R.string.i_agree, n), L2.H_2.U(R.string.i_disagree, n))
        val options = labels.asList()
        val preferences = AppPreferences.instance
        val initialOption = if (preferences.isPrimaryOptionSelected(context)) options[0] else options[1]
        n.W(-252254688)
        var rememberedOption = n.L()
        val empty = W.j_2.a
        if (rememberedOption === empty) {
            rememberedOption = androidx.compose.runtime.d_2.j(initialOption)
            n.h0(rememberedOption)
        }
        val optionState = rememberedOption as W_2
        n.p(false)
        // selectedOption is taken before the reset below, so on a pass where the reset changes the
        // state, the rows still compare against the value read here.
        val selectedOption = optionState.g() as String
        val setSelected = optionState.a()
        if (preferences.isPrimaryOptionSelected(context)) {
            setSelected.invoke(options[0])
        } else {
            setSelected.invoke(options[1])
        }
        n.W(-252247632)
        var rememberedDialog = n.L()
        if (rememberedDialog === empty) {
            rememberedDialog = androidx.compose.runtime.d_2.j(false)
            n.h0(rememberedDialog)
        }
        val showDialog = rememberedDialog as W_2
        if (A.i_2.j(n, false, -252245935, showDialog) as Boolean) {
            n.W(-252244453)
            var rememberedSetter = n.L()
            if (rememberedSetter === empty) {
                rememberedSetter = StateUpdater(showDialog, 2)
                n.h0(rememberedSetter)
            }
            val setShowDialog = rememberedSetter as (Boolean) -> Unit
            n.p(false)
            val onConfirm = ClickAction(setSelected, options, preferences, context, 3)
            // The confirm dialog gets a setter created once around showDialog, and a ClickAction
            // holding the option setter, both labels, the preferences and the context.
            com.bumptech.glide.d_2.i(0.0f, 0.0f, setShowDialog, onConfirm, isLargeScreen, n, 24960)
        }
        n.p(false)
        val modifier = j0.j_2.a
        // Large screens get 100 of start padding; other screens get none.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(
            P0.j_2.a(modifier, false, L.a_2.c),
            if (isLargeScreen.value as Boolean) 100f else 0f, 0.0f, 2
        )
        val columnPolicy: w_2 = u_2.a(E.j_2.c, j0.b_2.G, n, 0)
        val columnKey = n.P
        val columnLocals = n.m()
        val columnMaterialized = j0.n_2.c(n, columnModifier)
        val factory = I0.j_2.b
        n.a0()
        if (n.O) {
            n.l(factory)
        } else {
            n.k0()
        }
        W.b_2.q(n, columnPolicy, I0.j_2.f)
        W.b_2.q(n, columnLocals, I0.j_2.e)
        val setCompoundKey = I0.j_2.g
        if (n.O || n.L() != columnKey) {
            h0.w_2.o(columnKey, n, columnKey, setCompoundKey)
        }
        W.b_2.q(n, columnMaterialized, I0.j_2.d)
        n.W(-1004776400)
        for (option in options) {
            // Each whole row is selectable and is marked when its label equals selectedOption.
            // Vertical padding is 7 in compact mode and 5 otherwise. OptionClickAction receives
            // the setter, the label, the context, the preferences and showDialog.
            val rowModifier = androidx.compose.foundation.selection.b_2.b(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, if (compact) 7f else 5f, 1
                ), option == selectedOption, P0.f_2(3),
                OptionClickAction(setSelected, option, context, preferences, showDialog, 0), 2
            )
            val verticalAlignment = j0.b_2.E
            val rowPolicy: Y_2 = E.W_2.a(E.j_2.a, verticalAlignment, n, 48)
            val rowKey = n.P
            val rowLocals = n.m()
            val rowMaterialized = j0.n_2.c(n, rowModifier)
            val rowFactory = I0.j_2.b
            n.a0()
            if (n.O) {
                n.l(rowFactory)
            } else {
                n.k0()
            }
            W.b_2.q(n, rowPolicy, I0.j_2.f)
            W.b_2.q(n, rowLocals, I0.j_2.e)
            val setRowKey = I0.j_2.g
            if (n.O || n.L() != rowKey) {
                h0.w_2.o(rowKey, n, rowKey, setRowKey)
            }
            W.b_2.q(n, rowMaterialized, I0.j_2.d)
            t1_2.a(
                option == selectedOption, null, null, false,
                v1_2.n(getColorResource(R.color.white, n), getColorResource(R.color.white, n), n, 12), n, 48, 44
            )
            val fontSize = if (M2.t_2.z(n)) intToSp(16) else intToSp(14)
            val family = fontFamily(com.bumptech.glide.d_2.d(R.font.font_medium))
            val textColor = getColorResource(R.color.white, n)
            S1_2.b(
                option, androidx.compose.foundation.layout.a_2.o(modifier, 16f, 0.0f, 0.0f, 0.0f, 14), textColor, fontSize, null, family, 0L,
                null, null, 0L, 0, false, 0, 0, null, n, 48, 0, 130992
            )
            n.p(true)
        }
        // p(false) closes the W(-1004776400) group around the loop, and p(true) closes the column
        // started by a0(). Each row inside has its own a0() and p(true) pair.
        n.p(false)
        n.p(true)
        val scope = n.t()
        if (scope != null) {
            scope.d = OptionGroupRestart(context, compact, isLargeScreen, changed)
        }
    }

    /**
     * A layout node with no content: nothing is emitted between a0() and p(true), so only its
     * measure policy and the given modifier shape it.
     */
    @JvmStatic
    fun spacer(composer: W.k_2, modifier: j0.m_2) {
        val measurePolicy = E.p_2.c
        val n = composer as W.n_2
        val compoundKey = n.P
        val materialized = j0.n_2.c(composer, modifier)
        val localMap = n.m()
        val factory = I0.j_2.b
        n.a
        n.a0()
        if (n.O) {
            n.l(factory)
        } else {
            n.k0()
        }
        W.b_2.q(composer, measurePolicy, I0.j_2.f)
        W.b_2.q(composer, localMap, I0.j_2.e)
        W.b_2.q(composer, materialized, I0.j_2.d)
        val setCompoundKey = I0.j_2.g
        if (n.O || n.L() != compoundKey) {
            h0.w_2.o(compoundKey, n, compoundKey, setCompoundKey)
        }
        n.p(true)
    }

    /**
     * The skip test ORs 4 into changed when i(setShowDialog) is true, and 2 otherwise. Example:
     * changed 0 with i false gives 2, so when B() is true only R() runs. With i true the value is
     * 4, 4 and 0xb is 0, and the body always runs.
     */
    @JvmStatic
    fun termsPrivacyDialog(setShowDialog: (Boolean) -> Unit, composer: W.k_2, changed: Int) {
        val n = composer as W.n_2
        n.Y(1284482149)
        if ((((if (n.i(setShowDialog)) 4 else 2) or changed) and 0xb) == 2 && n.B()) {
            n.R()
        } else {
            val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
            val isDarkTheme = com.bumptech.glide.d_2.v(n)
            val colors = n.k(AppTheme.localColors) as AppColors
            val configuration = n.k(AndroidCompositionLocals_androidKt.a) as Configuration
            // Screens narrower than 340 dp count as small; exactly 340 does not.
            val isSmallScreen = configuration.screenWidthDp < 340
            n.W(-1948802790)
            var rememberedLandscape = n.L()
            val empty = W.j_2.a
            if (rememberedLandscape === empty) {
                rememberedLandscape = androidx.compose.runtime.d_2.j(false)
                n.h0(rememberedLandscape)
            }
            val isLandscape = rememberedLandscape as W_2
            n.p(false)
            val orientation = configuration.orientation
            n.W(-1948801331)
            if (orientation == 2) {
                A.i_2.v(n, isLandscape)
            } else {
                isLandscape.value = false
            }
            n.p(false)
            val modifier = j0.j_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val startColor = colors.gradientStart
            n.W(1447751169)
            n.W(-690878618)
            val startChanged = n.f(startColor)
            val endColor = colors.gradientEnd
            val colorsChanged = n.f(endColor) or startChanged
            var rememberedDrawer = n.L()
            // BackgroundDrawer is rebuilt when either gradient color reports a change; otherwise
            // the stored drawer is reused.
            if (colorsChanged || rememberedDrawer === empty) {
                rememberedDrawer = BackgroundDrawer(startColor, endColor, 4)
                n.h0(rememberedDrawer)
            }
            val drawBackground = rememberedDrawer as (Any?) -> Unit
            n.p(false)
            val backgroundModifier = fillModifier.c(androidx.compose.ui.draw.a_2.a(modifier, drawBackground))
            n.p(false)
            // The surface gets the gradient background and hosts TermsDialogBody with the
            // small-screen flag, theme, context, setShowDialog and landscape state.
            O1_2.a(
                backgroundModifier, null, p_2.j, 0L, 0.0f, 0.0f, null,
                e0.d_2.d(-619402368, TermsDialogBody(isSmallScreen, isDarkTheme, context, setShowDialog, isLandscape, 1), n), n, 12583296, 122
            )
        }
        val scope = n.t()
        if (scope != null) {
            scope.d = DialogRestart(setShowDialog, changed, 1)
        }
    }

    /** Toggles an option index; selecting every option is refused with a toast. */
    @JvmStatic
    fun toggleSelection(index: Int, selection: W_2, options: Array<String>, context: Context) {
        // Example with three options and selection {0, 1}: toggling 2 gives {0, 1, 2}, which
        // equals the option count, so 2 is removed again and the toast shows, leaving {0, 1};
        // toggling 1 gives {0}. Removing the last index is allowed, so the set can become empty.
        // With a single option, selecting it is always refused.
        val optionCount = options.size
        val selected = (selection.value as Iterable<Int>).toMutableSet()
        if (selected.contains(index)) {
            selected.remove(index)
        } else {
            selected.add(index)
        }
        if (selected.size == optionCount) {
            selected.remove(index)
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getString(R.string.keep_one_option), 0).show()
        }
        // A new set is written back rather than the old one being changed in place, so the state
        // receives a different object on every call, even when a refusal leaves the contents
        // unchanged.
        selection.value = selected
    }

    /**
     * Decides whether dest should beat bestRect as the focus target. Worked FOCUS_UP case, with
     * rects as left, top, right, bottom: source (0,100,50,150), dest (10,40,40,60), best
     * (200,0,250,30). Dest overlaps the source's column and best does not, and source.top 100 is
     * not less than best.bottom 30. The gap 100 - 60 = 40 is below the far-edge distance 100 - 0 =
     * 100, so the result is true.
     */
    @JvmStatic
    fun isReachableInDirection(
        direction: Int,
        sourceRect: Rect,
        destRect: Rect,
        bestRect: Rect
    ): Boolean {
        val axisOverlap = isInDirectionOverlap(direction, sourceRect, destRect)
        if (isInDirectionOverlap(direction, sourceRect, bestRect) || !axisOverlap) {
            // Only a destination in the source's beam can win over a best rect outside it.
            return false
        }

        // A best rect that does not lie fully in the direction loses to the destination.
        when (direction) {
            View.FOCUS_LEFT -> if (sourceRect.left < bestRect.right) {
                return true
            }

            View.FOCUS_RIGHT -> if (sourceRect.right > bestRect.left) {
                return true
            }

            View.FOCUS_UP -> if (sourceRect.top < bestRect.bottom) {
                return true
            }

            View.FOCUS_DOWN -> if (sourceRect.bottom > bestRect.top) {
                return true
            }

            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
        // Horizontal moves that reach this point return true without the gap test.
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            // Vertical moves compare the gap to the destination with the far edge of the best rect.
            val axisGap = getGapInDirection(direction, sourceRect, destRect)
            val farEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> sourceRect.left - bestRect.left
                View.FOCUS_UP -> sourceRect.top - bestRect.top
                View.FOCUS_RIGHT -> bestRect.right - sourceRect.right
                View.FOCUS_DOWN -> bestRect.bottom - sourceRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            // max(1, ...) stops a zero or negative far-edge distance from failing every gap: with
            // a far distance of 0 the test becomes gap >= 1, so only a touching dest with gap 0
            // still wins.
            if (axisGap >= max(1, farEdgeDistance)) {
                return false
            }
        }
        return true
    }

    /**
     * Edges are inclusive. For FOCUS_LEFT, a source spanning y 100..150 overlaps a dest at y
     * 150..200 but not one at y 151..200.
     */
    @JvmStatic
    fun isInDirectionOverlap(
        direction: Int,
        source: Rect,
        dest: Rect
    ): Boolean {
        when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> return dest.bottom >= source.top && dest.top <= source.bottom

            View.FOCUS_UP, View.FOCUS_DOWN -> return dest.right >= source.left && dest.left <= source.right

            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * An empty range with fromIndex equal to toIndex is accepted. Example with size 4: (0, 4)
     * passes, (-1, 2) and (2, 5) throw IndexOutOfBoundsException, and (3, 2) throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
      if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
      } else if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
      }
    }

    /**
     * The resources come from x4.a_2.O(n) while the theme comes from the Context local, and
     * Resources.getColor with a theme argument needs API 23 or later.
     */
    @JvmStatic
    fun getColorResource(id: Int, composer: W.k_2): Long {
      val localContext: R0_2 = AndroidCompositionLocals_androidKt.b
      val n = composer as W.n_2
      val context = n.k(localContext) as Context
      val resources = x4.a_2.O(n)
      val theme = context.theme
      t1.l.a
      return l.b(resources.getColor(id, theme))
    }

    /**
     * Registers a destination on the builder. The e2.i_2 instance is looked up through builder.f,
     * the route and content are attached, and the built destination is appended to builder.h. Bit
     * 2 of mask replaces the arguments with an empty list; otherwise arguments must be non-null or
     * !! throws. Every argument is stored under the same key screenIDKey, so with several
     * arguments only the last remains.
     */
    @JvmStatic
    fun addComposableDestination(builder: d2.x_2, route: String, arguments: List<d2.g_2>?, content: e0.c_2, mask: Int) {
        val argumentList: List<d2.g_2> = if ((mask and 2) != 0) emptyList() else arguments!!
        val provider = builder.f
        val navigator = provider.b(d2.i_2.e(e2.i_2::class.java)) as e2.i_2
        val destination = e2.j_2(navigator, route, content)
        for (argument in argumentList) {
            val navArgument = argument.a
            (destination.c as LinkedHashMap<String, Any?>).put("screenIDKey", navArgument)
        }
        builder.h.add(destination.a())
    }

    /**
     * Looks for content providers answering androidx.content.action.LOAD_EMOJI_FONT and keeps the
     * first one whose app has FLAG_SYSTEM (bit 1) set. It builds a font request from that
     * provider's authority, package and signatures, and returns null when no such provider exists
     * or its package cannot be found.
     */
    @JvmStatic
    fun findEmojiFontProvider(context: Context): P1.t_2? {
        // The helper chosen by API level, P1.c_2 from 28 and E0_2 below, is used here only to read
        // the provider's signatures.
        val extraPadding: E0_2 = if (Build.VERSION.SDK_INT >= 28) {
            P1.c_2(15)
        } else {
            E0_2(15)
        }
        val packageManager = context.packageManager
        x4.a_2.w(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var emojiProvider: ProviderInfo? = null
        val resolveInfos = packageManager.queryIntentContentProviders(intent, 0)
        for (resolveInfo in resolveInfos) {
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            // Only a provider from a system app is accepted
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                emojiProvider = providerInfo
                break
            }
        }

        val providerConfig = emojiProvider?.let {
            try {
                // Each signature becomes its byte array, and the list is wrapped in a one-element
                // outer list beside the fixed query emojicompat-emoji-font.
                val signatures = extraPadding.u(packageManager, it.packageName)
                val signatureList = ArrayList<ByteArray>()
                for (signature in signatures) {
                    signatureList.add(signature.toByteArray())
                }
                z1.c_2(it.authority, it.packageName, "emojicompat-emoji-font", Collections.singletonList(signatureList))
            } catch (e: PackageManager.NameNotFoundException) {
                // Log.wtf records the missing package, and the method then returns null rather
                // than throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        }

        return providerConfig?.let {
            P1.t_2(P1.s_2(context, it))
        }
    }

    /**
     * Finds the WebView provider's class loader and loads SupportLibReflectionUtil from it without
     * running its static initializer. It returns the result of that class's static
     * createWebViewProviderFactory as an InvocationHandler. On API 28 and later the loader comes
     * from J2.e_2.b(); below that, WebView's hidden getFactory is called through reflection.
     */
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun loadWebViewProviderFactory(): InvocationHandler {
        val classLoader: ClassLoader?
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = J2.e_2.b()
        } else {
            val factory = try {
                val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                getFactory.setAccessible(true)
                getFactory.invoke(null)
            } catch (e: NoSuchMethodException) {
                // The three reflection failures of the getFactory call are rethrown wrapped in
                // RuntimeException. Failures of Class.forName and of the later reflection calls
                // propagate as the declared checked types.
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            // getFactory is invoked with a null receiver, as a static method; a null result throws
            // at !!.
            classLoader = factory!!.javaClass.getClassLoader()
        }

        val delegateClass = Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil",
            false, classLoader
        )
        val createMethod = delegateClass.getDeclaredMethod("createWebViewProviderFactory")
        val providerFactory = createMethod.invoke(null)
        // A result that does not implement InvocationHandler throws ClassCastException here.
        return providerFactory as InvocationHandler
    }

    /**
     * The Double is narrowed to Float before packing, so values such as 0.1 are stored as the
     * nearest float.
     */
    @JvmStatic
    fun doubleToSp(value: Double): Long {
        return packTextUnit(4294967296L, value.toFloat())
    }

    /**
     * The unit constant equals 1 shl 32, so it sets only bit 32 and leaves the low 32 bits for the
     * value. Example: 14 packs as 0x100000000 or 0x41600000 = 0x141600000.
     */
    @JvmStatic
    fun intToSp(value: Int): Long {
        return packTextUnit(4294967296L, value.toFloat())
    }

    @JvmStatic
    fun getStringResource(id: Int, composer: W.k_2): String {
      val localConfiguration: W.y_2 = AndroidCompositionLocals_androidKt.a
      val n = composer as W.n_2
      n.k(localConfiguration)
      // The string is resolved through the composition's Context, so it follows that Context's
      // resources.
      return (n.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
    }

    // The members below are the functions above under the names their callers give them.

    /** [value] sp as a packed TextUnit (intToSp). */
    @JvmStatic
    fun colorFromInt(value: Int): Long = intToSp(value)

    /** [value] sp as a packed TextUnit (intToSp). */
    @JvmStatic
    fun spOf(value: Int): Long = intToSp(value)

    /** [value] sp as a packed TextUnit (intToSp). */
    @JvmStatic
    fun toSp(value: Int): Long = intToSp(value)

    /** [value] sp as a packed TextUnit (doubleToSp). */
    @JvmStatic
    fun colorFromDouble(value: Double): Long = doubleToSp(value)

    /** The font family of the given fonts (fontFamily). */
    @JvmStatic
    fun fontFamilyOf(vararg fonts: V0.y_2): V0.l = fontFamily(*fonts)

    /** The font family of the given fonts (fontFamily). */
    @JvmStatic
    fun toFontFamily(vararg fonts: V0.y_2): V0.l = fontFamily(*fonts)

    /** The font family of the given fonts (fontFamily). */
    @JvmStatic
    fun toColorProvider(vararg fonts: V0.y_2): V0.l = fontFamily(*fonts)

    /** A packed TextUnit of the unit type and value (packTextUnit). */
    @JvmStatic
    fun packFloatToLong(unitType: Long, value: Float): Long = packTextUnit(unitType, value)

    /** The color resource as a packed Color (getColorResource). */
    @JvmStatic
    fun colorResource(id: Int, composer: W.k_2): Long = getColorResource(id, composer)

    /** An empty layout box of the modifier's size (spacer). */
    @JvmStatic
    fun showColumnLayout(composer: W.k_2, modifier: j0.m_2) = spacer(composer, modifier)

    /** The Boolean the state holds (isTrue). */
    @JvmStatic
    fun getBooleanState(state: W_2): Boolean = isTrue(state)

    /** Toggles an option index, refusing to select every option (toggleSelection). */
    @JvmStatic
    fun onOptionSelected(index: Int, selection: W_2, options: Array<String>, context: Context) =
        toggleSelection(index, selection, options, context)

    /** The MIME-type filter of the photo query applies from API 30 (isApi30OrLater). */
    @JvmStatic
    fun shouldFilterMimeTypes(): Boolean = isApi30OrLater()

    /** The duplicate-video results (route MainScreenVideo; duplicateVideosScreen). */
    @JvmStatic
    fun showMainScreen(viewModel: MainActivityViewModel, navController: d2.z_2, composer: W.k_2, changed: Int) =
        duplicateVideosScreen(viewModel, navController, composer, changed)

    /** Moves the selected duplicate videos to the trash (scanDuplicateVideos); [refresh]: deletes them permanently. */
    @JvmStatic
    fun moveDuplicateVideosToTrash(viewModel: MainActivityViewModel, context: Context, preferences: AppPreferences, refresh: Boolean) {
        // The same refresh value is written here first and is then also passed through to
        // scanDuplicateVideos.
        videos.VideoResults.trash.deletePermanently.value = refresh
        scanDuplicateVideos(viewModel, context, preferences, refresh)
    }

    /** The app's navigation host with its like-us and exit dialogs (mainNavigationHost). */
    @JvmStatic
    fun showNavHost(state: W_2, startDestination: String, navController: d2.z_2, initialRoute: String?, composer: W.k_2, changed: Int) =
        mainNavigationHost(state, startDestination, navController, initialRoute, composer, changed)

    /** The banner ad row (bannerAdSection). */
    @JvmStatic
    fun showBannerAds(context: Context, activity: Activity, composer: W.k_2, changed: Int) =
        bannerAdSection(context, activity, composer, changed)

    /** The two-option radio group with its confirmation dialog (optionRadioGroup). */
    @JvmStatic
    fun showAdDialogContent(context: Context, compact: Boolean, isLargeScreen: W_2, composer: W.k_2, changed: Int) =
        optionRadioGroup(context, compact, isLargeScreen, composer, changed)

    /** The titled grid of options (titledOptionsGrid); the selection holds the chosen labels. */
    @JvmStatic
    fun showSelectionList(
        title: String, options: Array<String>, selection: androidx.compose.runtime.MutableState<*>, gridHeight: Float, context: Context,
        composer: W.k_2, changed: Int
    ) = titledOptionsGrid(title, options, runtime.uncheckedCast(selection), gridHeight, context, composer, changed)

    /** The filter bottom sheet's content (filterSheetContent). */
    @JvmStatic
    fun showFilterChips(
        preferences: AppPreferences, context: Context, scope: B_2, viewModel: MainActivityViewModel, onDismiss: () -> Unit,
        composer: W.k_2, changed: Int
    ) = filterSheetContent(preferences, context, scope, viewModel, onDismiss, composer, changed)

    /** The filter bottom sheet (filterBottomSheet). */
    @JvmStatic
    fun showDismissableDialog(preferences: AppPreferences, viewModel: MainActivityViewModel, onDismiss: () -> Unit, composer: W.k_2, changed: Int) =
        filterBottomSheet(preferences, viewModel, onDismiss, composer, changed)

    /** [showNavHost] for a Boolean state (the restart of app.settings.ui.SwitchedLambda variant 0). */
    @JvmStatic
    @JvmName("showNavHostFlag")
    fun showNavHost(
        state: androidx.compose.runtime.MutableState<Boolean>?, startDestination: String, navController: d2.z_2,
        initialRoute: String?, composer: W.k_2, changed: Int,
    ) = mainNavigationHost(runtime.uncheckedCast(requireNotNull(state)), startDestination, navController, initialRoute, composer, changed)
  }
}
