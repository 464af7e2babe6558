@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import Q2.a
import Q2.b
import Q2.g
import Q2.h
import Q2.i
import Q2.j
import w0.b
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.format.Formatter
import android.widget.EdgeEffect
import android.widget.Toast

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.dialogs.BackStackDismissAction
import app.screens.DataScreenContent
import app.screens.DialogDismissAction
import app.dialogs.DismissForwarder
import app.screens.PromoCardContent
import app.screens.RateDialogContent
import app.filter.ModalBottomSheetContent
import app.filter.OptionsGridBuilder
import app.filter.OptionsSheetComposables
import app.filter.OptionsSheetRestart
import app.filter.ScrollEffect
import app.filter.SheetDismissAction
import app.filter.SheetDismissHandler
import app.filter.TermsDialogRestart
import app.filter.TitledOptionsRestart
import app.gdpr.AcceptClickAction
import app.settings.ui.ActivityContextAction
import app.settings.ui.ActivityFinisher
import app.gdpr.ClickAction
import app.settings.ui.ClickForwarder
import app.settings.ui.DialogType
import app.gdpr.GdprComposables
import app.gdpr.GdprContent
import app.gdpr.GdprContentRestart
import app.gdpr.GdprRestart
import app.gdpr.GdprStateContentRestart
import app.settings.ui.GradientDrawBehind
import app.gdpr.ResultTopBar
import app.settings.ui.StateUpdater
import app.ads.AppDataHolder
import app.promo.RecomposeCallback
import app.result.CleanupSummary
import app.result.MediaKind
import app.scan.ItemKind
import app.scan.ScanType
import app.theme.AppColors
import app.theme.AppTheme
import app.utils.AnalyticsHelper
import app.ui3.AppPreferences
import app.utils.ClickActions
import app.utils.ResultBackHandler
import app.utils.ResultLaunchEffect
import app.utils.ResultScreenRestart
import app.viewmodel.LikeUsViewModel
import app.media2.MainViewModel

import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity

import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import app.details.moveResultsToTrash
import app.settings.ui.ActivityResultHandler
import app.filter.ListenerAction
import G0.y
import E.a
import P0.c
import P0.g
import H.p
import d1.a_3
import M2.j
import f.a
import W.B
import W.O
import W.e
import W.g
import W.h
import W.i
import W.p
import W.L
import W.P
import W.R
import W.W
import W.Y
import W.a
import W.a0
import W.d
import W.f
import W.h0
import W.k
import W.k0
import W.l
import W.m
import W.t
import app.util.h
import j0.c
import V.a
import V.c
import L2.a
import L2.c
import L2.d
import L2.e
import L2.f
import U2.c
import U2.e
import U2.j
import U2.b
import L2.b
import L2.j
import M2.B
import M2.b
import J.a
import J.d
import J.j
import J.n
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

object UiHelpers {
    const val DEFAULT_VALUE = 0

    /**
     * Cache for checkCircle: null until the getter's first read builds the vector, after which
     * that same instance is handed out.
     */
    @JvmField
    var checkCircleIcon: w0.g_2? = null

    @JvmField
    var lookupField: Field? = null

    @JvmField
    var lookupFieldFetched = false

    @JvmField
    var lookupClass: Class<*>? = null

    @JvmField
    var lookupClassFetched = false

    @JvmField
    var reflectedField: Field? = null

    @JvmField
    var reflectedFieldFetched = false

    @JvmField
    var dependentField: Field? = null

    @JvmField
    var dependentFieldFetched = false

    /**
     * Builds the summary shown after a cleanup or an empty scan. mediaKind.ordinal picks the
     * texts: 0 gives the cleaning-complete title with the freed size in the description, 1 gives a
     * nothing-found title chosen through the screen kind, and any other ordinal throws
     * NoWhenBranchMatchedException. All strings are resolved in the language code returned by
     * prefs.getCurrency, not in the device locale.
     */
    fun buildCleanupSummary(
        scanType: ScanType,
        sizeBytes: Long,
        mediaKind: MediaKind,
        context: Context,
        prefs: AppPreferences
    ): CleanupSummary {

        // Formatter.formatFileSize gives the platform's locale-aware size text; the catch branch
        // runs only if it throws, and then builds the text itself with decimal units (powers of
        // 1000) through String.format in the default locale.
        val sizeText: String? = try {
            Formatter.formatFileSize(context, sizeBytes)
        } catch (e: Exception) {
            // Thresholds are tested from the largest down: 2,500,000,000 gives "2.50 GB",
            // 1,500,000 gives "1.50 MB", 1,234 gives "1.23 KB", and anything below 1000, zero and
            // negative sizes included, falls to the plain byte form such as "999 B".
            if (sizeBytes >= 1000000000) {
                String.format("%.2f GB", sizeBytes.toDouble() / 1000000000)
            } else if (sizeBytes >= 1000000) {
                String.format("%.2f MB", sizeBytes.toDouble() / 1000000)
            } else if (sizeBytes >= 1000) {
                String.format("%.2f KB", sizeBytes.toDouble() / 1000)
            } else {
                "$sizeBytes B"
            }
        }

        // The returned code is used only as the language tag for getLocalizedString below,
        // whatever the getter's name suggests.
        val language = prefs.getCurrency(context)

        // Default screen kind. Only the ordinal-1 branch can change it, and only for similar,
        // blurry and folder scans; every other scan type keeps this kind, and its ordinal then
        // picks the title and description.
        var screenKind = ItemKind.MainFinalActivity
        val (titleText, subtitleText) = when (mediaKind.ordinal) {
            0 -> {
                // The description resource carries a ### placeholder that is replaced by the size
                // text; a null size text would become an empty string, though both branches of the
                // size code above yield a value.
                val desc = getLocalizedString(context, R.string.space_freed_description, language)
                    .replace("###", sizeText ?: "")
                val main = getLocalizedString(context, R.string.cleaning_complete, language)
                main to desc
            }
            1 -> {
                if (scanType == ScanType.SIMILAR_PHOTOS) {
                    screenKind = ItemKind.SimilarPhotos
                } else if (scanType == ScanType.BLURRY_PHOTOS) {
                    screenKind = ItemKind.BlurryPhotos
                } else if (scanType == ScanType.SCAN_FOLDERS) {
                    screenKind = ItemKind.ScanInFolders
                }
                // The title is chosen by screenKind.ordinal rather than by scanType, so the order
                // of the ItemKind entries decides which title appears; an ordinal above 3 throws.
                val main = getLocalizedString(
                    context,
                    when (screenKind.ordinal) {
                        0 -> R.string.no_duplicates_title
                        1 -> R.string.no_similar_photos_title
                        2 -> R.string.no_blurry_photos_title
                        3 -> R.string.no_duplicates_in_folders_title
                        else -> throw NoWhenBranchMatchedException()
                    },
                    language
                )
                // Ordinals 0 to 2 share the generic nothing-found description; ordinal 3 has none,
                // so subtitleText ends up as an empty string for that kind.
                val descRes: Int? = when (screenKind.ordinal) {
                    0, 1, 2 -> R.string.nothing_found_description
                    3 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                val desc = if (descRes != null) getLocalizedString(context, descRes, language) else ""
                main to desc
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Packs both ordinals into one Int: scanType ordinal 2 with mediaKind ordinal 0 gives 200,
        // with ordinal 1 gives 201. Keys stay distinct per pair as long as mediaKind has fewer
        // than 100 entries.
        val messageBase = scanType.ordinal * 100
        val messageKey = mediaKind.ordinal + messageBase

        return CleanupSummary(
            messageKey,
            titleText,
            subtitleText,
            scanType,
            sizeBytes,
            mediaKind,
            screenKind
        )
    }

    /**
     * Sums two terms that are each scaled by state.n(). The first is widened to Long before its
     * multiply, so that product is computed in 64 bits; the second product is formed before
     * x4.a_2.Q receives it, in whatever type state.d.a() returns.
     */
    fun totalBytes(state: J.I_2): Long {
        val selected = state.j().toLong() * state.n()
        return x4.a_2.Q(state.d.a() * state.n()) + selected
    }

    /**
     * Approximates the cube root of x without Math.cbrt: a bit-pattern guess followed by two
     * Newton-Raphson steps, so the result is close rather than exact. Tracing x = 8: the guess
     * comes out near 1.966, the first step gives about 2.0006 and the second about 2.0000.
     */
    fun fastCubeRoot(x: Float): Float {
        // Initial guess built from the float's bit pattern
        val bits = (x.toRawBits().toLong() and 0x1ffffffffL) / 3
        var y = Float.fromBits(bits.toInt() + 709952852)

        // Newton-Raphson iterations
        // Formula: y_new = (2*y + x/y²) / 3
        y -= (y - x / (y * y)) * 0.33333334f
        // The second step matters: in the x = 8 trace the error after one step is still about
        // 0.0006, and after two it is below 0.0001.
        y -= (y - x / (y * y)) * 0.33333334f

        return y
    }

    /** [findApplication] for a context that may be missing (a singleton graph's context): null without one. */
    @JvmName("findApplicationOrNull")
    fun findApplication(context: Context?): Application? = context?.let { findApplication(it) }

    /**
     * Climbs the ContextWrapper chain through baseContext until an Application appears, so an
     * Activity or a themed wrapper around one resolves to the same Application. The loop stops as
     * soon as a context is not a ContextWrapper, and the method then throws IllegalStateException
     * rather than returning null; the nullable overload above is the one for a context that may be
     * absent.
     */
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            ctx = ctx.baseContext
            if (ctx is Application) {
                return ctx
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    val checkCircle: w0.g_2
        get() {
            // Returns the stored vector when an earlier read already built it; the path
            // construction below runs only while checkCircleIcon is still null.
            val cached = checkCircleIcon
            if (cached != null) {
                return cached
            }
            val builder = w0.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            @Suppress("UNUSED_VARIABLE")
            val fillType = w0.H_2.a
            val fill = q0.J_2(q0.p_2.b)
            val path = Q2.m_2(5)
            // The coordinates starting at (12, 2) and those starting at (10, 17) form two subpaths
            // in the same nodes list, each followed by path.b(); that list and the fill are then
            // handed to w0.e_2.a.
            path.i(12.0f, 2.0f)
            val nodes = path.a
            nodes.add(w0.l(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
            path.j(4.48f, 10.0f, 10.0f, 10.0f)
            path.j(10.0f, -4.48f, 10.0f, -10.0f)
            nodes.add(w0.q_2(17.52f, 2.0f, 12.0f, 2.0f))
            path.b()
            path.i(10.0f, 17.0f)
            path.h(-5.0f, -5.0f)
            path.h(1.41f, -1.41f)
            path.g(10.0f, 14.17f)
            path.h(7.59f, -7.59f)
            path.g(19.0f, 8.0f)
            path.h(-9.0f, 9.0f)
            path.b()
            w0.e_2.a(builder, nodes, fill)
            val icon = builder.b()
            // Stored before returning so every later read of checkCircle, including selectedIcon,
            // gets this same instance.
            checkCircleIcon = icon
            return icon
        }

    /**
     * Only API 31 and above expose a distance on EdgeEffect, so the value comes from G1.d_2.b
     * there; older releases report 0.
     */
    fun getDistanceCompat(effect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            G1.d_2.b(effect)
        } else {
            0f
        }
    }

    /**
     * Resolves one string in the given language without touching the app's own configuration: the
     * current configuration is copied, its locale replaced, and a separate context created from
     * the copy. A new context is built on every call, so callers fetching several strings, as
     * buildCleanupSummary does, pay that cost each time. A code with no matching resources falls
     * back to the default resources by the platform's normal lookup.
     */
    fun getLocalizedString(context: Context, resId: Int, languageCode: String): String {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(languageCode))
        val localizedContext = context.createConfigurationContext(config)
        return localizedContext.resources.getString(resId)
    }

    fun getSemanticsValue(node: P0.i_2, key: P0.s_2): Any? {
        return node.c.g(key)
    }

    // RowColumnParentData is Kotlin-internal to foundation-layout but public in the bytecode (E/V_2.kt).
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    fun getParentData(measurable: G0.H_2): E.V_2? {
        // The as? cast yields null when the measurable carries no parent data or data of another
        // type, and getWeight below turns that null into a weight of 0.
        val data = measurable.y()
        return data as? E.V_2
    }

    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun getWeight(data: E.V_2?): Float = data?.a ?: 0f

    /**
     * Maps a single-bit flag to its bit position: 1 gives 0, 64 gives 6, 512 gives 9. Anything
     * that is not one of these ten powers of two, such as 0, 3 or 1024, throws
     * IllegalArgumentException, so combined flags must be split before calling.
     */
    fun typeToIndex(type: Int): Int = when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException(
            "type needs to be >= FIRST and <= LAST, type=" + type
        )
    }

    fun launchFuture(context: l4.i_2, block: v4.e_2): androidx.concurrent.futures.n_2 {
        return com.bumptech.glide.d_2.H(L2.p_2(context, 1, block))
    }

    /**
     * Written as a*(1-t)+b*t, which returns exactly a at t = 0 and exactly b at t = 1; t outside
     * 0..1 extrapolates. Example: lerp(10, 20, 0.25) = 7.5 + 5 = 12.5.
     */
    fun lerp(a: Float, b: Float, t: Float): Float = a * (1f - t) + b * t

    /**
     * size.p packs two 32-bit values into one Long: Vertical reads the low half, any other
     * orientation the high half. With p = (100 shl 32) or 50, Vertical gives 50 and the other
     * orientation 100.
     */
    fun getOrientedSize(size: H.u_2, orientation: A.w0_2): Int {
        return if (orientation == A.w0_2.Vertical)
            (size.p and 0xffffffffL).toInt() else size.p.shr(32).toInt()
    }

    /** [navigateToResultOrHome] for callers holding the controller as a NavController and the id as nullable. */
    fun navigateToResultOrHome(nav: androidx.navigation.NavController, screenId: String?, viewModel: MainViewModel, context: Context) =
        navigateToResultOrHome(nav as d2.z_2, screenId.orEmpty(), viewModel, context)

    /**
     * Leaves a no-data screen. The folder result id first marks the folder scan for a rescan and
     * goes to FolderSelectScreen; every other id, including the empty one the nullable overload
     * makes from null, goes to HomeScreen. Both paths give com.bumptech.glide.c_2.Z the
     * noDataFound/{screenIDKey} route pattern and true.
     */
    fun navigateToResultOrHome(nav: d2.z_2, screenId: String, viewModel: MainViewModel, context: Context) {
        if (screenId == "FolderResultScreenID") {
            // The flag is written before the navigation call, so it is already set when
            // FolderSelectScreen is reached.
            viewModel.setFolderRescanRequired(context, true)
            com.bumptech.glide.c_2.Z(nav, "FolderSelectScreen", "noDataFound/{screenIDKey}", true)
            return
        }
        com.bumptech.glide.c_2.Z(nav, "HomeScreen", "noDataFound/{screenIDKey}", true)
    }

    /**
     * On API 31 and above the delegate's own return value goes back to the caller; below that
     * G1.c_2.a is called and the requested distance is returned unchanged, whatever that call did.
     */
    fun setDistanceCompat(effect: EdgeEffect, distance: Float, offsetY: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return G1.d_2.c(effect, distance, offsetY)
        }
        G1.c_2.a(effect, distance, offsetY)
        return distance
    }

    /**
     * Opens the privacy or the terms section of the policy page in whatever app handles
     * ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets the call start from a context that is not an
     * Activity. Any failure, for example ActivityNotFoundException when no app can open the link,
     * is printed and swallowed, so the caller gets no signal.
     */
    fun openPolicyPage(context: Context, openPrivacy: Boolean) {
        try {
            val uri = if (openPrivacy) {
                Uri.parse("https://www.policies.example/privacy-policy.html#privacy/")
            } else {
                Uri.parse("https://www.policies.example/privacy-policy.html#terms/")
            }
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds an integer pair to a float pair, each packed as two 32-bit halves of a Long. The halves
     * of value are float bit patterns, while the halves of other are read as plain Ints and
     * converted, not reinterpreted as float bits. Example: value holding 1.5f and 0.25f with other
     * holding 2 and -1 gives 3.5f and -0.75f. The low result is masked before or-ing so a negative
     * y bit pattern, sign-extended to Long, cannot overwrite the x half.
     */
    fun addPackedFloats(value: Long, other: Long): Long {
        val newX = java.lang.Float.intBitsToFloat((value shr 32).toInt()) +
                (other shr 32).toInt()
        val newY = java.lang.Float.intBitsToFloat((value and 0xffffffffL).toInt()) +
                (other and 0xffffffffL).toInt()
        return java.lang.Float.floatToRawIntBits(newX).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(newY).toLong() and 0xffffffffL)
    }

    /**
     * Removes the first element equal to item and returns the list, or null when the list was null
     * or is now empty: [a] minus a gives null, while [a, b] minus a gives the same list object,
     * now [b]. The list passed in is changed in place.
     */
    fun removeFromList(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
        list?.remove(item)
        return list.takeIf { !it.isNullOrEmpty() }
    }

    /**
     * Rounds both packed float halves to whole numbers and packs them back as Ints. Math.round
     * rounds halves upward, so 2.5f gives 3 and -2.5f gives -2. The y half is masked to 32 bits
     * because a negative y, sign-extended to Long, would otherwise set every bit of the x half.
     */
    fun roundPackedFloats(value: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((value shr 32).toInt())).toLong()
        val y = Math.round(java.lang.Float.intBitsToFloat((value and 0xffffffffL).toInt())).toLong()
        return (x shl 32) or (y and 0xffffffffL)
    }

    /**
     * Reads the Long as an unsigned 64-bit number. The top 53 bits, taken with ushr so the sign
     * bit counts as magnitude, and the low 11 bits each convert to Double exactly before being
     * recombined with the factor 2048. Example: 4097 gives 2 * 2048 + 1 = 4097, while -1L gives
     * about 1.8446744073709552E19 instead of -1.0.
     */
    fun unpackToDouble(value: Long): Double {
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()
    }

    /**
     * Returns the spec to hand to the schedulers, possibly replaced by rewritten copies. The first
     * step looks up three argument keys in workSpec.e; the second step can wrap the result again
     * below API 26. When neither step applies, the same spec object is returned.
     */
    fun prepareWorkSpecForSchedulers(
        schedulers: List<*>,
        workSpec: U2.p_2,
    ): U2.p_2 {
        val hasDelegatingWorkerName = workSpec.e
            .c("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME")
        val hasPackageName = workSpec.e
            .c("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME")
        val hasClassName = workSpec.e
            .c("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME")

        val result: U2.p_2
        // The rewrite happens only when the delegating key is absent and both the package and
        // class keys are present. The rewrite itself adds the delegating key, so a spec that went
        // through once passes through a second call unchanged.
        if (!hasDelegatingWorkerName && hasPackageName && hasClassName) {
            val builder = L2.h_2(0)
            val inputData = workSpec.e
            builder.d(inputData.a)
            val workerClassName = workSpec.c
            val values = builder.a
            // The name read from workSpec.c goes under the delegating key in the copied values,
            // and U2.p_2.b then builds the copy with the RemoteListenableDelegatingWorker class
            // name and the new data.
            values.put(
                "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
                workerClassName
            )
            val newData = L2.j_2(values)
            M2.t_2.I(newData)
            result = U2.p_2.b(
                workSpec, null, 0, "androidx.work.multiprocess.RemoteListenableDelegatingWorker", newData, 0, 0L,
                0, 0, 0L, 0, 16777195
            )
        } else {
            result = workSpec
        }

        // Below API 26, constrained work runs through ConstraintTrackingWorker
        if (Build.VERSION.SDK_INT < 26) {
            val constraints = result.j
            val trackingWorkerName = ConstraintTrackingWorker::class.java.name
            val workerClassName = result.c
            // A spec whose worker name already equals ConstraintTrackingWorker is left alone, so
            // the wrap is not stacked; otherwise constraints.e or constraints.f being true
            // triggers it, and the current name is stored under the ConstraintTrackingWorker
            // argument key before the copy takes the tracking worker's name.
            if (workerClassName != trackingWorkerName && (constraints.e || constraints.f)) {
                val builder = L2.h_2(0)
                val inputData = result.e
                builder.d(inputData.a)
                val values = builder.a
                values.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName)
                val data = L2.j_2(values)
                M2.t_2.I(data)
                return U2.p_2.b(
                    result, null, 0, ConstraintTrackingWorker::class.java.name, data, 0, 0L, 0, 0, 0L, 0, 16777195
                )
            }
        }
        return result
    }

    /**
     * Shows the like-us dialog. It reads the Android context local and the shared AppPreferences
     * instance, passes a dismiss action, h1.i_2(true, 4) properties and a RateDialogContent slot
     * to x4.a_2.d, and then stores a RecomposeCallback built from activity, changed and viewModel
     * so the call can be run again with the same arguments.
     */
    fun ShowMainDialog(
        activity: Activity,
        viewModel: LikeUsViewModel,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-942651560)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val prefs = AppPreferences.instance
        val properties = h1.i_2(true, 4)
        x4.a_2.d(
            DialogDismissAction(context, prefs, viewModel, 0),
            properties,
            e0.d_2.d(-955789343, RateDialogContent(context, prefs, viewModel, activity, 1), composerImpl),
            composerImpl,
            432,
            0
        )
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = RecomposeCallback(activity, changed, 3, viewModel)
        }
    }

    /**
     * Records one more unhappy close: the close count goes up by one (2 becomes 3), the launch
     * count returns to 0, IsLikeUsDialogShowAgain is cleared, and false is passed to
     * viewModel.showLikeUsDialog.h. The count is read before initPreferences runs; each write
     * calls initPreferences first because sharedPreferences is read with !! and would throw while
     * null. The three apply calls are separate asynchronous commits, not one atomic change.
     */
    fun resetUnhappyCounters(
        prefs: AppPreferences,
        context: Context,
        viewModel: LikeUsViewModel
    ) {
        val currentCount = prefs.getUnhappyCloseCount(context) + 1
        prefs.initPreferences(context)
        prefs.sharedPreferences!!.edit().putInt("UnhappyCloseCount", currentCount).apply()
        prefs.initPreferences(context)
        prefs.sharedPreferences!!.edit().putLong("UnhappyLaunchCount", 0L).apply()
        prefs.initPreferences(context)
        prefs.sharedPreferences!!.edit().putBoolean("IsLikeUsDialogShowAgain", false).apply()
        viewModel.showLikeUsDialog.h(null, false)
    }

    /**
     * Hosts the media type sheet with a coroutine scope kept for this call site: W.b_2.k creates
     * it only while the slot read still returns the empty marker W.j_2.a, so later passes reuse
     * the first scope. It then calls ShowMainOptionsMenu with the fixed value 29256 in place of a
     * computed changed value and stores TermsDialogRestart for re-runs.
     */
    fun ShowTermsDialog(
        prefs: AppPreferences,
        mainActivityViewModel: MainViewModel,
        onDismiss: v4.a_2,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-753366793)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        var coroutineScope = composerImpl.L()
        if (coroutineScope == W.j_2.a) {
            coroutineScope = W.b_2.k(composerImpl)
            composerImpl.h0(coroutineScope)
        }
        ShowMainOptionsMenu(
            prefs, context, coroutineScope as G4.B_2, mainActivityViewModel, onDismiss, composerImpl, 29256
        )
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = TermsDialogRestart(prefs, mainActivityViewModel, onDismiss, changed, 0)
        }
    }

    /**
     * Emits a column holding a 5-unit spacer and the message as an 18-size title, then a second
     * spacer and a full-width row holding a grid from com.bumptech.glide.d_2.j whose height is
     * gridHeight, with 10 as its spacing. OptionsGridBuilder fills the cells from items and
     * selectedIndices, and a single interaction source, created on the first pass, is handed to it
     * for every cell.
     */
    fun ShowMultiChoiceList(
        message: String,
        items: Array<String>,
        selectedIndices: W.W_2,
        gridHeight: Float,
        context: Context,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(1539536278)
        val verticalArrangement = E.j_2.a
        val modifier = j0.j_2.a
        val columnPolicy = E.W_2.a(verticalArrangement, j0.b_2.D, composerImpl, 6)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = j0.n_2.c(composerImpl, modifier)
        val constructor = I0.j_2.b
        // Node emission follows a fixed order used by every layout block in this object: a0(),
        // then l(constructor) or k0() depending on composerImpl.O, then measure policy, locals,
        // key hash and modifier through the I0.j_2 setters; each block must be matched by a
        // p(true) after its children.
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = I0.j_2.f
        W.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = I0.j_2.e
        W.b_2.q(composerImpl, columnLocals, setLocals)
        val setKeyHash = I0.j_2.g
        // The key-hash setter runs only when O is true or the stored slot differs from
        // columnKeyHash, so an unchanged hash is not written again.
        if (composerImpl.O || composerImpl.L() != columnKeyHash) {
            h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = I0.j_2.d
        W.b_2.q(composerImpl, columnModifier, setModifier)
        val spacing = 5f
        a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
        val textColor = (composerImpl.k(AppTheme.LocalAppColors) as AppColors).textPrimary
        val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val horizontalPadding = 20f
        val gridSpacing = 10f
        val paddedTitle = androidx.compose.foundation.layout.a_2.o(
            titleModifier, horizontalPadding, 0.0f, horizontalPadding, gridSpacing, 2
        )
        val titleStyle = S0.E_2(0L, a.a_2.x(18), null, null, 0L, 0L, null, 16777213)
        S.S1_2.b(
            message, paddedTitle, textColor, 0L, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular)), 0L, null,
            c1.k_2(5), 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 1572864, 64952
        )
        // Balances the column's a0() right after the title, so the column holds only the first
        // spacer and the title; the second spacer and the row are emitted after it.
        composerImpl.p(true)
        a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
        val verticalPadding = 3f
        val rowModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)),
            15f, verticalPadding, 0.0f, verticalPadding, 4
        )
        val rowPolicy = E.u_2.a(E.j_2.c, j0.b_2.G, composerImpl, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = j0.n_2.c(composerImpl, rowModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.k0()
        }
        W.b_2.q(composerImpl, rowPolicy, setMeasurePolicy)
        W.b_2.q(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        W.b_2.q(composerImpl, rowMaterialized, setModifier)
        // W and p(false) bracket the cached interaction source, as such pairs bracket every cached
        // value in this object; adding or removing a cached value means keeping its bracket pair
        // intact.
        composerImpl.W(-1585455971)
        var cachedInteraction = composerImpl.L()
        if (cachedInteraction == W.j_2.a) {
            cachedInteraction = C.k_2()
            composerImpl.h0(cachedInteraction)
        }
        val interactionSource = cachedInteraction as C.k_2
        composerImpl.p(false)
        val gridModifier = androidx.compose.foundation.layout.c_2.d(modifier, gridHeight)
        val columns = H.b_2(2)
        val gridState = H.G_2.a(composerImpl)
        val horizontalArrangement = E.j_2.g(gridSpacing)
        com.bumptech.glide.d_2.j(
            columns, gridModifier, gridState, null, E.j_2.g(gridSpacing), horizontalArrangement, null, false, null,
            OptionsGridBuilder(items, interactionSource, selectedIndices, context, 0), composerImpl, 1769472
        )
        composerImpl.p(true)
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = TitledOptionsRestart(message, items, selectedIndices, gridHeight, context, changed, 0)
        }
    }

    /**
     * Shows a modal bottom sheet for picking media types. The option labels are rebuilt on each
     * pass; SheetDismissHandler receives the selection, prefs, view model and onDismiss, and both
     * the sheet's dismiss request and its content reach it.
     */
    fun ShowMainOptionsMenu(
        prefs: AppPreferences,
        context: Context,
        coroutineScope: G4.B_2,
        viewModel: MainViewModel,
        onDismiss: v4.a_2,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(1485350798)
        composerImpl.W(-662293998)
        var cachedSelection = composerImpl.L()
        val empty = W.j_2.a
        if (cachedSelection == empty) {
            // Seeded only on the first pass from prefs.getSelectedScanTypes; later changes to the
            // stored preference do not reach this state while the call site stays in the
            // composition.
            cachedSelection = androidx.compose.runtime.d_2.j(prefs.getSelectedScanTypes(context))
            composerImpl.h0(cachedSelection)
        }
        val selectedOptions = cachedSelection as W.W_2
        composerImpl.p(false)

        val showMenuList: Array<String>
        // Documents are offered only when a.a_2.F() is true, so index 3 exists only then; the
        // array order fixes the indices as photos 0, audios 1, videos 2, documents 3.
        if (a.a_2.F()) {
            composerImpl.W(944134379)
            showMenuList = arrayOf(
                L2.H_2.U(R.string.photos, composerImpl),
                L2.H_2.U(R.string.audios, composerImpl),
                L2.H_2.U(R.string.videos, composerImpl),
                L2.H_2.U(R.string.documents, composerImpl)
            )
            composerImpl.p(false)
        } else {
            composerImpl.W(944443821)
            showMenuList = arrayOf(
                L2.H_2.U(R.string.photos, composerImpl),
                L2.H_2.U(R.string.audios, composerImpl),
                L2.H_2.U(R.string.videos, composerImpl)
            )
            composerImpl.p(false)
        }

        // A new handler object is created on every pass; the cached dismiss lambda below is
        // rebuilt whenever composerImpl.g(dismissHandler) returns true.
        val dismissHandler = SheetDismissHandler(coroutineScope, prefs, context, selectedOptions, viewModel, onDismiss, 0)
        composerImpl.W(-662235830)
        // pages starts as an empty h0.s_2 kept for this call site; its size at this pass is the
        // key given to W.b_2.e, and ScrollEffect receives pages itself.
        var cachedPages = composerImpl.L()
        if (cachedPages == empty) {
            cachedPages = h0.s_2()
            composerImpl.h0(cachedPages)
        }
        val pages = cachedPages as h0.s_2
        composerImpl.p(false)
        val scrollState: z.f0 = n0.a_2.j(composerImpl)
        val pageCount: Int = pages.size
        composerImpl.W(-662231727)
        val scrollChanged = composerImpl.g(scrollState)
        var cachedEffect = composerImpl.L()
        // The effect lambda is rebuilt when composerImpl.g(scrollState) returns true or on the
        // first pass.
        if (scrollChanged || cachedEffect == empty) {
            cachedEffect = ScrollEffect(scrollState, pages, null)
            composerImpl.h0(cachedEffect)
        }
        val effect = cachedEffect as v4.e_2
        composerImpl.p(false)
        W.b_2.e(composerImpl, pageCount, effect)
        // The isTablet boolean resource is what the sheet content receives as isLargeScreen.
        val isLargeScreen = context.resources.getBoolean(R.bool.isTablet)
        val sheetState = S.j1_2.f(6, 2, composerImpl)
        val sheetModifier = androidx.compose.foundation.layout.c_2.m(j0.j_2.a)
        val background = (composerImpl.k(AppTheme.LocalAppColors) as AppColors).background
        composerImpl.W(-662225266)
        val handlerChanged = composerImpl.g(dismissHandler)
        var cachedDismiss = composerImpl.L()
        if (handlerChanged || cachedDismiss == empty) {
            cachedDismiss = ListenerAction(dismissHandler, 0)
            composerImpl.h0(cachedDismiss)
        }
        val onDismissRequest = cachedDismiss as v4.a_2
        composerImpl.p(false)
        S.j1_2.a(
            onDismissRequest, sheetModifier, sheetState, 0.0f, null, background, 0L, 0.0f, 0L,
            OptionsSheetComposables.dragHandle, null, null,
            e0.d_2.d(
                1255619755,
                ModalBottomSheetContent(scrollState, showMenuList, selectedOptions, context, isLargeScreen, dismissHandler, 1),
                composerImpl
            ),
            composerImpl, 805306416
        )
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = OptionsSheetRestart(prefs, context, coroutineScope, viewModel, onDismiss, changed, 0)
        }
    }

    /**
     * Composes the welcome and consent screen. With flags 0 and composerImpl.B() true the body is
     * skipped and R() called instead. Otherwise it sets up a back handler around ActivityFinisher,
     * an activity-result launcher whose result goes to StateUpdater over showDialog, a lifecycle
     * handler from ActivityResultHandler, text sizes from the window size class, a landscape flag
     * and a gradient background, and passes them to GdprContent inside S.O1_2.a.
     */
    fun ShowMainScreenContent(
        flags: Int,
        composer: W.k_2
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-1005763811)
        if (flags == 0 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            // activity is nullable here; ActivityFinisher, ActivityResultHandler and GdprContent
            // all receive it as is, and the size class lookup is skipped when it is null.
            val activity = composerImpl.k(f.h_2.a) as Activity?
            val prefs = AppPreferences.instance
            val isTablet = com.bumptech.glide.d_2.v(composerImpl)
            val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
            // Below 340 dp of width the screen counts as small; ShowScreenByIdentifier and
            // ShowDismissableAppDataDialog use the same 340 cut-off.
            val isSmallScreen = configuration.screenWidthDp < 340
            M1.a_2.b(false, ActivityFinisher(activity, 0), composerImpl, 0, 1)
            composerImpl.W(1339694887)
            var cachedShowDialog = composerImpl.L()
            val empty = W.j_2.a
            if (cachedShowDialog == empty) {
                cachedShowDialog = androidx.compose.runtime.d_2.j(false)
                composerImpl.h0(cachedShowDialog)
            }
            val showDialog = cachedShowDialog as W.W_2
            composerImpl.p(false)
            val contract = androidx.fragment.app.X_2(3)
            composerImpl.W(1339700340)
            var cachedResult = composerImpl.L()
            if (cachedResult == empty) {
                cachedResult = StateUpdater(showDialog, 0)
                composerImpl.h0(cachedResult)
            }
            val onResult = cachedResult as v4.c_2<Any?, Unit>
            composerImpl.p(false)
            val launcher = L2.H_2.Q(contract, onResult, composerImpl, 56)
            // Every pass in which showDialog holds true sets the dialog type and calls launcher.a
            // again, so the state has to turn false before the next pass to avoid repeated
            // launches. dialogType is a static on the activity class, set before the launch rather
            // than carried in the intent.
            if (showDialog.value as Boolean) {
                FullScreenDialogsActivity.dialogType = DialogType.TERMS_AND_PRIVACY
                launcher.a(Intent(context, FullScreenDialogsActivity::class.java))
            }
            M1.a_2.j(
                composerImpl.k(X1.l.a) as androidx.lifecycle.x_2,
                ActivityResultHandler(prefs, context, activity),
                composerImpl,
                70
            )
            composerImpl.W(1339821001)
            var windowSize: V.c_2? = null
            val sizeClass: V.b_2? = if (activity == null) {
                null
            } else {
                M1.a_2.A(activity, composerImpl)
            }
            var cachedTitleSize = A.i_2.i(composerImpl, false, 1339823731)
            if (cachedTitleSize == empty) {
                val size = a.a_2.x(24)
                cachedTitleSize = androidx.compose.runtime.d_2.j(d1.n_2(size))
                composerImpl.h0(cachedTitleSize)
            }
            val titleSize = cachedTitleSize as W.W_2
            var cachedBodySize = A.i_2.i(composerImpl, false, 1339826739)
            if (cachedBodySize == empty) {
                val size = a.a_2.x(12)
                cachedBodySize = androidx.compose.runtime.d_2.j(d1.n_2(size))
                composerImpl.h0(cachedBodySize)
            }
            val bodySize = cachedBodySize as W.W_2
            composerImpl.p(false)
            if (sizeClass != null) {
                windowSize = V.c_2(sizeClass.a)
            }
            composerImpl.W(1339829139)
            // Sizes by size-class value: 0 gives title 24 and body 12, 1 gives 26 and 17, 2 gives
            // 27 and 18 when com.bumptech.glide.d_2.v is true and 23 and 16 otherwise, and no size
            // class or any other value gives 23 and 16. The cached states start at 24 and 12 but
            // are overwritten on every pass, so this branch alone decides them.
            if (windowSize == null || windowSize.c != 0) {
                if (windowSize == null || windowSize.c != 1) {
                    if (windowSize == null || windowSize.c != 2) {
                        titleSize.value = d1.n_2(a.a_2.x(23))
                        bodySize.value = d1.n_2(a.a_2.x(16))
                    } else if (com.bumptech.glide.d_2.v(composerImpl)) {
                        titleSize.value = d1.n_2(a.a_2.x(27))
                        bodySize.value = d1.n_2(a.a_2.x(18))
                    } else {
                        titleSize.value = d1.n_2(a.a_2.x(23))
                        bodySize.value = d1.n_2(a.a_2.x(16))
                    }
                } else {
                    titleSize.value = d1.n_2(a.a_2.x(26))
                    bodySize.value = d1.n_2(a.a_2.x(17))
                }
            } else {
                titleSize.value = d1.n_2(a.a_2.x(24))
                bodySize.value = d1.n_2(a.a_2.x(12))
            }
            var cachedLandscape = A.i_2.i(composerImpl, false, 1339853287)
            if (cachedLandscape == empty) {
                cachedLandscape = androidx.compose.runtime.d_2.j(false)
                composerImpl.h0(cachedLandscape)
            }
            val isLandscape = cachedLandscape as W.W_2
            composerImpl.p(false)
            val orientation = configuration.orientation
            composerImpl.W(1339854713)
            // 2 is the platform's Configuration.ORIENTATION_LANDSCAPE; landscape goes through
            // A.i_2.v with the state, while portrait and undefined write false directly.
            if (orientation == 2) {
                A.i_2.v(composerImpl, isLandscape)
            } else {
                isLandscape.value = false
            }
            composerImpl.p(false)
            val modifier = j0.j_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val startColor = a.a_2.r(R.color.welcome_gradient_start, composerImpl)
            val endColor = a.a_2.r(R.color.welcome_gradient_end, composerImpl)
            composerImpl.W(2080658935)
            composerImpl.W(-1369694486)
            // The draw lambda is rebuilt only when either gradient colour differs from the stored
            // one, so an unchanged gradient keeps the stored lambda.
            val colorsChanged = composerImpl.f(startColor) or composerImpl.f(endColor)
            var cachedDraw = composerImpl.L()
            if (colorsChanged || cachedDraw == empty) {
                cachedDraw = GradientDrawBehind(startColor, endColor, 0)
                composerImpl.h0(cachedDraw)
            }
            val drawBlock = cachedDraw as v4.c_2<Any?, Unit>
            composerImpl.p(false)
            val backgroundModifier = fillModifier.c(androidx.compose.ui.draw.a_2.a(modifier, drawBlock))
            composerImpl.p(false)
            S.O1_2.a(
                backgroundModifier, null, q0.p_2.j, 0L, 0.0f, 0.0f, null,
                e0.d_2.d(
                    -1668203592,
                    GdprContent(isLandscape, titleSize, bodySize, isSmallScreen, isTablet, context, prefs, activity, 1),
                    composerImpl
                ),
                composerImpl, 12583296, 122
            )
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = GdprRestart(flags, 0)
        }
    }

    /**
    Completes onboarding, updates the first-time ad counters and opens MainFinalActivity.
     */
    fun completeOnboardingAndLaunch(
        prefs: AppPreferences,
        context: Context,
        activity: Activity?
    ) {
        // Onboarding is marked accepted first; each of the three blocks below then gives one ad
        // counter a single bump.
        prefs.initPreferences(context)
        val editor = prefs.sharedPreferences!!.edit()
        editor.putBoolean("OnBoardingAccepted", true)
        editor.apply()
        // A bump happens only when the counter was neither bumped before nor locked. The once flag
        // is written before the limit check, so a counter already at its limit is not tried again
        // later: with limit 3, a counter of 2 becomes 3 while a counter of 3 stays 3.
        if (!prefs.isBannerCounterIncreased(context) && !prefs.isBannerCounterLocked(context)) {
            prefs.initPreferences(context)
            prefs.sharedPreferences!!.edit()
                .putBoolean("IsOnlyFirstTimeIncreaseCounterBanner", true).apply()
            val maxVal = prefs.getBannerCounterLimit(context)
            if (prefs.getBannerCounter(context) < maxVal) {
                prefs.setBannerCounter(context, prefs.getBannerCounter(context) + 1)
            }
        }
        // Same one-time rule for the Inter counter, with its own flag, lock, limit and value.
        if (!prefs.isInterCounterIncreased(context) && !prefs.isInterCounterLocked(context)) {
            prefs.initPreferences(context)
            prefs.sharedPreferences!!.edit()
                .putBoolean("IsOnlyFirstTimeIncreaseCounterInter", true).apply()
            val maxVal = prefs.getInterCounterLimit(context)
            if (prefs.getInterCounter(context) < maxVal) {
                prefs.setInterCounter(context, prefs.getInterCounter(context) + 1)
            }
        }
        // Same rule again for the native counter, whose flag key is
        // IsOnlyFirstTimeIncreaseCounterNativeSmallBig.
        if (!prefs.isNativeCounterIncreased(context) && !prefs.isNativeCounterLocked(context)) {
            prefs.initPreferences(context)
            prefs.sharedPreferences!!.edit()
                .putBoolean("IsOnlyFirstTimeIncreaseCounterNativeSmallBig", true).apply()
            val maxVal = prefs.getNativeCounterLimit(context)
            if (prefs.getNativeCounter(context) < maxVal) {
                prefs.setNativeCounter(context, prefs.getNativeCounter(context) + 1)
            }
        }
        // MainFinalActivity is started before the calling activity finishes; a null activity
        // simply skips finish().
        context.startActivity(Intent(context, MainFinalActivity::class.java).setFlags(335544320))
        activity?.finish()
    }

    /**
     * Lays out the wide welcome layout: an image, the welcome title and message, an accept button
     * and a row of underlined privacy and terms links around an S.v1_2.i call. Despite their
     * names, textColor and bgColor carry text sizes: each value is cast to d1.n_2 and its a_3 used
     * as the title or body font size, and SettingsOptions passes titleSize and bodySize here.
     * M2.t_2.z switches padding, button and link sizes.
     */
    fun ShowCounterCards(
        textColor: W.W_2,
        bgColor: W.W_2,
        onAccept: AcceptClickAction,
        onPrivacy: ClickAction,
        onTerms: ClickAction,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-1007640424)
        // Each callback adds one of two bits from composerImpl.i: onAccept 256 or 128, onPrivacy
        // 2048 or 1024, onTerms 16384 or 8192. With changed = 0 and every check false the value is
        // 128 + 1024 + 8192 = 9344, which the 0xb6db mask leaves as 9344, so the skip below also
        // needs changed to contribute 18 to reach 9362.
        val dirty = changed or (if (composerImpl.i(onAccept)) 256 else 128) or
                (if (composerImpl.i(onPrivacy)) 2048 else 1024) or
                (if (composerImpl.i(onTerms)) 16384 else 8192)
        if ((0xb6db and dirty) == 9362 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val modifier = j0.j_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val centerHorizontally = j0.b_2.E
            val centerArrangement = E.j_2.f
            val columnPolicy = E.W_2.a(centerArrangement, centerHorizontally, composerImpl, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = j0.n_2.c(composerImpl, fillModifier)
            val constructor = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composerImpl, columnLocals, setLocals)
            val setKeyHash = I0.j_2.g
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composerImpl, columnModifier, setModifier)
            val padding = 20f
            val imageModifier = androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(modifier, padding), 0.4f),
                1.0f,
                false
            )
            val contentScale = G0.i_2.b
            m4.d_2.b(
                com.bumptech.glide.c_2.a0(R.drawable.img_welcome, 0, composerImpl), L2.H_2.U(R.string.welcome_title, composerImpl),
                imageModifier, null, contentScale, 0.0f, null, composerImpl, 24968, 104
            )
            val innerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val centerVertically = j0.b_2.H
            val innerPolicy = E.u_2.a(centerArrangement, centerVertically, composerImpl, 54)
            val innerKeyHash = composerImpl.P
            val innerLocals = composerImpl.m()
            val innerMaterialized = j0.n_2.c(composerImpl, innerModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, innerPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, innerLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != innerKeyHash) {
                h0.w_2.o(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, innerMaterialized, setModifier)
            val title = L2.H_2.U(R.string.welcome_title, composerImpl)
            // A value of any type other than d1.n_2 in the state throws ClassCastException here.
            val titleFontSize = (textColor.value as d1.n_2).a_3
            val titleColor = a.a_2.r(R.color.white, composerImpl)
            S.S1_2.b(
                title,
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), 1.0f
                ),
                titleColor, titleFontSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold)), 0L, null,
                c1.k_2(3), 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 130480
            )
            val body = L2.H_2.U(R.string.welcome_message, composerImpl)
            val bodyFontSize = (bgColor.value as d1.n_2).a_3
            val bodyStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            val bodyColor = a.a_2.r(R.color.white, composerImpl)
            // The body uses 50 instead of padding (20) as its first padding argument when M2.t_2.z
            // is true; the title keeps 20.
            S.S1_2.b(
                body,
                androidx.compose.foundation.layout.a_2.m(
                    modifier, if (M2.t_2.z(composerImpl)) 50f else padding, 0.0f, 2
                ),
                bodyColor, bodyFontSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body)), 0L, null,
                c1.k_2(3), 0L, 0, false, 3, 0, bodyStyle, composerImpl, 0, 3072, 56752
            )
            // With M2.t_2.z true the button gets fraction 0.5 and size 60, otherwise 0.6 and 50.
            val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifier, if (M2.t_2.z(composerImpl)) 0.5f else 0.6f),
                if (M2.t_2.z(composerImpl)) 60f else 50f
            )
            // (dirty shr 6) and 0xe moves onAccept's bit down for the button call: 256 shr 6 = 4
            // and 128 shr 6 = 2, combined with 0x30000000.
            S.v1_2.a(
                onAccept, buttonModifier, false, null,
                S.t_2.a(a.a_2.r(R.color.white, composerImpl), a.a_2.r(R.color.welcome_button_text, composerImpl), composerImpl, 12),
                null, null, null, null, GdprComposables.acceptButtonLabel, composerImpl,
                ((dirty shr 6) and 0xe) or 0x30000000, 492
            )
            val linksModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifier, if (M2.t_2.z(composerImpl)) 80f else 50f),
                    1.0f
                ),
                10f,
                5f
            )
            val linksPolicy = E.u_2.a(E.j_2.g, centerVertically, composerImpl, 54)
            val linksKeyHash = composerImpl.P
            val linksLocals = composerImpl.m()
            val linksMaterialized = j0.n_2.c(composerImpl, linksModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, linksPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, linksLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != linksKeyHash) {
                h0.w_2.o(linksKeyHash, composerImpl, linksKeyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, linksMaterialized, setModifier)
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val rowPolicy = E.W_2.a(E.j_2.e, centerHorizontally, composerImpl, 54)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = j0.n_2.c(composerImpl, rowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, rowPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                h0.w_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, rowMaterialized, setModifier)
            val privacyText = L2.H_2.U(R.string.privacy_policy, composerImpl)
            val underline = c1.l.c
            val privacyColor = a.a_2.r(R.color.white, composerImpl)
            val privacySize = if (M2.t_2.z(composerImpl)) a.a_2.x(23) else a.a_2.x(18)
            val privacyFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            composerImpl.W(152163128)
            // 0x1c00 covers 1024, 2048 and 4096, so this holds when onPrivacy's check set 2048 and
            // changed added no other bit there; then B2.e_2 is rebuilt around the current
            // onPrivacy, otherwise the stored wrapper is kept after the first pass.
            val privacyChanged = (dirty and 0x1c00) == 2048
            var cachedPrivacy = composerImpl.L()
            val empty = W.j_2.a
            if (privacyChanged || cachedPrivacy == empty) {
                cachedPrivacy = B2.e_2(onPrivacy, 3)
                composerImpl.h0(cachedPrivacy)
            }
            val onPrivacyClick = cachedPrivacy as v4.a_2
            composerImpl.p(false)
            S.S1_2.b(
                privacyText, androidx.compose.foundation.a_2.f(modifier, null, onPrivacyClick, 7), privacyColor,
                privacySize, null, privacyFont, 0L, underline, c1.k_2(3), 0L, 0, false, 0, 0, null, composerImpl,
                100663296, 0, 130224
            )
            S.v1_2.i(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier, if (M2.t_2.z(composerImpl)) 25f else padding),
                    padding, 0.0f, 2
                ).c(VerticalAlignElement()),
                0.0f, a.a_2.r(R.color.white, composerImpl), composerImpl, 0
            )
            val termsText = L2.H_2.U(R.string.terms_of_use, composerImpl)
            val termsColor = a.a_2.r(R.color.white, composerImpl)
            val termsSize = if (M2.t_2.z(composerImpl)) a.a_2.x(23) else a.a_2.x(18)
            val termsFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            composerImpl.W(152192566)
            // Same test for onTerms within 0xe000, which covers 8192, 16384 and 32768.
            val termsChanged = (dirty and 0xe000) == 16384
            var cachedTerms = composerImpl.L()
            if (termsChanged || cachedTerms == empty) {
                cachedTerms = B2.e_2(onTerms, 4)
                composerImpl.h0(cachedTerms)
            }
            val onTermsClick = cachedTerms as v4.a_2
            composerImpl.p(false)
            S.S1_2.b(
                termsText, androidx.compose.foundation.a_2.f(modifier, null, onTermsClick, 7), termsColor,
                termsSize, null, termsFont, 0L, underline, c1.k_2(3), 0L, 0, false, 0, 0, null, composerImpl,
                100663296, 0, 130224
            )
            // Four closings for the four nodes opened above (column, inner, links, row), innermost
            // first; each a0() needs its p(true) or the emitted tree is left unbalanced.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // The restart lambda gets the caller's changed, not dirty, so a re-run computes the
        // callback bits afresh.
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = GdprStateContentRestart(textColor, bgColor, onAccept, onPrivacy, onTerms, changed, 0)
        }
    }

    /**
     * Compact welcome content with the title above the image, then message, accept button and the
     * privacy and terms links. isSmallScreen gives a 22 title, image value 1.2 and a 45 button;
     * M2.t_2.z adds a top spacer, image value 1.3 and body size 15; isTablet alone picks 18 over
     * 14 for the link text. Clicks go through ClickForwarder kinds 0, 1 and 2 for accept, privacy
     * and terms.
     */
    fun ShowRatingDialogContent(
        isSmallScreen: Boolean,
        isTablet: Boolean,
        onAccept: v4.a_2,
        onPrivacy: v4.a_2,
        onTerms: v4.a_2,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(1687191498)
        // Two booleans add bits here: isSmallScreen 4 or 2, isTablet 32 or 16, followed by the
        // callback bits used in ShowCounterCards. With changed = 0 and every check false the sum 2
        // + 16 + 128 + 1024 + 8192 = 9362 already matches, so the body is skipped whenever
        // composerImpl.B() is also true.
        val dirty = changed or (if (composerImpl.h(isSmallScreen)) 4 else 2) or
                (if (composerImpl.h(isTablet)) 32 else 16) or
                (if (composerImpl.i(onAccept)) 256 else 128) or
                (if (composerImpl.i(onPrivacy)) 2048 else 1024) or
                (if (composerImpl.i(onTerms)) 16384 else 8192)
        if ((0xb6db and dirty) == 9362 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val modifier = j0.j_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val centerArrangement = E.j_2.f
            val centerVertically = j0.b_2.H
            val columnPolicy = E.u_2.a(centerArrangement, centerVertically, composerImpl, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = j0.n_2.c(composerImpl, fillModifier)
            val constructor = I0.j_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composerImpl, columnLocals, setLocals)
            val setKeyHash = I0.j_2.g
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                h0.w_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composerImpl, columnModifier, setModifier)
            composerImpl.W(-178940487)
            if (M2.t_2.z(composerImpl)) {
                a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 10f))
            }
            composerImpl.p(false)
            val title = L2.H_2.U(R.string.welcome_title, composerImpl)
            val titleFontSize = a.a_2.x(if (isSmallScreen) 22 else 24)
            val titleColor = a.a_2.r(R.color.white, composerImpl)
            val padding = 20f
            S.S1_2.b(
                title, androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), titleColor,
                titleFontSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold)), 0L, null, c1.k_2(3), 0L, 0,
                false, 0, 0, null, composerImpl, 48, 0, 130480
            )
            val imageModifier = androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 40f, 0.0f, 2
                ),
                if (M2.t_2.z(composerImpl)) 1.3f else if (isSmallScreen) 1.2f else 1.0f,
                false
            )
            val contentScale = G0.i_2.b
            m4.d_2.b(
                com.bumptech.glide.c_2.a0(R.drawable.img_welcome, 0, composerImpl), null, imageModifier, null, contentScale,
                0.0f, null, composerImpl, 24632, 104
            )
            val body = L2.H_2.U(R.string.welcome_message, composerImpl)
            val bodyFontSize = a.a_2.x(if (M2.t_2.z(composerImpl)) 15 else 12)
            val bodyStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            val bodyColor = a.a_2.r(R.color.white, composerImpl)
            S.S1_2.b(
                body, androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), bodyColor,
                bodyFontSize, null, a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body)), 0L, null, c1.k_2(3), 0L, 0,
                false, 3, 0, bodyStyle, composerImpl, 48, 3072, 56752
            )
            val buttonRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val buttonRowPolicy = E.u_2.a(E.j_2.c, centerVertically, composerImpl, 54)
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals = composerImpl.m()
            val buttonRowMaterialized = j0.n_2.c(composerImpl, buttonRowModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, buttonRowPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, buttonRowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != buttonRowKeyHash) {
                h0.w_2.o(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, buttonRowMaterialized, setModifier)
            val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(modifier, 0.6f),
                if (isSmallScreen) 45f else 50f
            )
            val buttonColors = S.t_2.a(
                a.a_2.r(R.color.white, composerImpl), a.a_2.r(R.color.welcome_button_text, composerImpl), composerImpl, 12
            )
            composerImpl.W(-1093884309)
            // 0x380 covers 128, 256 and 512; the accept forwarder is rebuilt only when onAccept's
            // check set 256 and changed added nothing else there.
            val acceptChanged = (dirty and 0x380) == 256
            var cachedAccept = composerImpl.L()
            val empty = W.j_2.a
            if (acceptChanged || cachedAccept == empty) {
                cachedAccept = ClickForwarder(0, onAccept)
                composerImpl.h0(cachedAccept)
            }
            val onAcceptClick = cachedAccept as v4.a_2
            composerImpl.p(false)
            S.v1_2.a(
                onAcceptClick, buttonModifier, false, null, buttonColors, null, null, null, null,
                GdprComposables.acceptButtonLabelCompact, composerImpl, 805306368, 492
            )
            a.a_2.l(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 10f))
            val linksModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.d(modifier, 50f), 1.0f
            )
            val linksPolicy = E.W_2.a(E.j_2.e, j0.b_2.E, composerImpl, 54)
            val linksKeyHash = composerImpl.P
            val linksLocals = composerImpl.m()
            val linksMaterialized = j0.n_2.c(composerImpl, linksModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            W.b_2.q(composerImpl, linksPolicy, setMeasurePolicy)
            W.b_2.q(composerImpl, linksLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != linksKeyHash) {
                h0.w_2.o(linksKeyHash, composerImpl, linksKeyHash, setKeyHash)
            }
            W.b_2.q(composerImpl, linksMaterialized, setModifier)
            val privacyText = L2.H_2.U(R.string.privacy_policy, composerImpl)
            val underline = c1.l.c
            val privacyColor = a.a_2.r(R.color.white, composerImpl)
            val privacySize = if (isTablet) a.a_2.x(18) else a.a_2.x(14)
            val privacyFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            composerImpl.W(-1933363941)
            val privacyChanged = (dirty and 0x1c00) == 2048
            var cachedPrivacy = composerImpl.L()
            if (privacyChanged || cachedPrivacy == empty) {
                cachedPrivacy = ClickForwarder(1, onPrivacy)
                composerImpl.h0(cachedPrivacy)
            }
            val onPrivacyClick = cachedPrivacy as v4.a_2
            composerImpl.p(false)
            S.S1_2.b(
                privacyText, androidx.compose.foundation.a_2.f(modifier, null, onPrivacyClick, 7), privacyColor,
                privacySize, null, privacyFont, 0L, underline, c1.k_2(3), 0L, 0, false, 0, 0, null, composerImpl,
                100663296, 0, 130224
            )
            S.v1_2.i(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier, padding), padding, 0.0f, 2
                ).c(VerticalAlignElement()),
                0.0f, a.a_2.r(R.color.white, composerImpl), composerImpl, 0
            )
            val termsText = L2.H_2.U(R.string.terms_of_use, composerImpl)
            val termsColor = a.a_2.r(R.color.white, composerImpl)
            val termsSize = if (isTablet) a.a_2.x(18) else a.a_2.x(14)
            val termsFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
            composerImpl.W(-1933337351)
            val termsChanged = (0xe000 and dirty) == 16384
            var cachedTerms = composerImpl.L()
            if (termsChanged || cachedTerms == empty) {
                cachedTerms = ClickForwarder(2, onTerms)
                composerImpl.h0(cachedTerms)
            }
            val onTermsClick = cachedTerms as v4.a_2
            composerImpl.p(false)
            S.S1_2.b(
                termsText, androidx.compose.foundation.a_2.f(modifier, null, onTermsClick, 7), termsColor,
                termsSize, null, termsFont, 0L, underline, c1.k_2(3), 0L, 0, false, 0, 0, null, composerImpl,
                100663296, 0, 130224
            )
            // Three closings for the column, buttonRow and links nodes; links sits inside
            // buttonRow because buttonRow is not closed before links opens.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = GdprContentRestart(isSmallScreen, isTablet, onAccept, onPrivacy, onTerms, changed)
        }
    }

    /**
     * Builds the result screen for one screen id. A chain of string comparisons fills title,
     * header, icon and scan type, decides isScanning and, for some ids, writes the rate-us heading
     * and text; an unknown id keeps empty texts, img_no_photos and a null scan type.
     * ResultBackHandler handles back presses, ResultLaunchEffect runs for the call site, and
     * S.B1_2.a lays out ResultTopBar and DataScreenContent. unusedFlags is only handed on to
     * ResultScreenRestart.
     */
    fun ShowScreenByIdentifier(
        unusedFlags: Int,
        composer: W.k_2,
        viewModel: MainViewModel,
        navController: d2.z_2,
        screenID: String
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(-2098053321)
        // Captured by the screen's lambdas, so these are kept as shared references
        val screenTitle = kotlin.jvm.internal.w_2()
        screenTitle.c = ""
        val screenHeader = kotlin.jvm.internal.w_2()
        screenHeader.c = ""
        val screenIcon = kotlin.jvm.internal.u_2()
        screenIcon.c = R.drawable.img_no_photos
        val isScanning = kotlin.jvm.internal.s_2()
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val duplicateInProgress = androidx.compose.runtime.d_2.a(viewModel.duplicateScanInProgress, composerImpl, 8)
        val duplicateCompleted = androidx.compose.runtime.d_2.a(viewModel.duplicateScanCompleted, composerImpl, 8)
        val otherInProgress = androidx.compose.runtime.d_2.a(viewModel.otherScanInProgress, composerImpl, 8)
        val similarInProgress = androidx.compose.runtime.d_2.a(viewModel.similarScanInProgress, composerImpl, 8)
        val folderInProgress = androidx.compose.runtime.d_2.a(viewModel.folderScanInProgress, composerImpl, 8)
        composerImpl.W(1339712933)
        var cachedPrefs = composerImpl.L()
        val empty = W.j_2.a
        if (cachedPrefs == empty) {
            cachedPrefs = AppPreferences.instance
            composerImpl.h0(cachedPrefs)
        }
        val preferences = cachedPrefs as AppPreferences
        // Heading and text start empty and are written only by branches that set them, and as
        // cached states they keep their last value across passes.
        var cachedHeading = A.i_2.i(composerImpl, false, 1339715123)
        if (cachedHeading == empty) {
            cachedHeading = androidx.compose.runtime.d_2.j("")
            composerImpl.h0(cachedHeading)
        }
        val rateUsHeading = cachedHeading as W.W_2
        var cachedText = A.i_2.i(composerImpl, false, 1339716915)
        if (cachedText == empty) {
            cachedText = androidx.compose.runtime.d_2.j("")
            composerImpl.h0(cachedText)
        }
        val rateUsText = cachedText as W.W_2
        composerImpl.p(false)
        val scanType = kotlin.jvm.internal.w_2()
        var splitPreview = false

        if (screenID == "PhotoScreenID") {
            composerImpl.W(-1418286494)
            scanType.c = ScanType.DUPLICATE_PHOTOS
            screenTitle.c = L2.H_2.U(R.string.duplicate, composerImpl) + " " + L2.H_2.U(R.string.photos, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_photos_found, composerImpl)
            screenIcon.c = R.drawable.img_no_photos
            // For photos, isScanning is set while the duplicate scan runs, or once it has
            // completed with stored duplicate photos; a completed scan with an empty list leaves
            // it false. Audio, video and document screens repeat this with their own stored lists.
            if (duplicateInProgress.value as Boolean ||
                (duplicateCompleted.value as Boolean &&
                        !(preferences.getDuplicatePhotos(context) as Collection<*>).isEmpty())
            ) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicate_photos_message, composerImpl)
            rateUsText.value = L2.H_2.U(R.string.try_similar_photos, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "SimilarPhotoScreenID") {
            composerImpl.W(-1417565527)
            scanType.c = ScanType.SIMILAR_PHOTOS
            screenTitle.c = L2.H_2.U(R.string.similar, composerImpl) + " " + L2.H_2.U(R.string.photos, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_similar_photos_found, composerImpl)
            screenIcon.c = R.drawable.img_no_similar_photos
            // Similar, others and folder screens test only their own in-progress flag; thumbnails,
            // blurry and unknown ids do not set isScanning.
            if (similarInProgress.value as Boolean) {
                isScanning.c = true
            }
            composerImpl.p(false)
        } else if (screenID == "AudioScreenID") {
            composerImpl.W(-1417097303)
            scanType.c = ScanType.DUPLICATE_AUDIOS
            screenTitle.c = L2.H_2.U(R.string.duplicate, composerImpl) + " " + L2.H_2.U(R.string.audios, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_audios_found, composerImpl)
            screenIcon.c = R.drawable.img_no_audios
            if (duplicateInProgress.value as Boolean ||
                (duplicateCompleted.value as Boolean &&
                        !(preferences.getDuplicateAudios(context) as Collection<*>).isEmpty())
            ) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicates_message, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "VideoScreenID") {
            composerImpl.W(-1416445497)
            scanType.c = ScanType.DUPLICATE_VIDEOS
            screenTitle.c = L2.H_2.U(R.string.duplicate, composerImpl) + " " + L2.H_2.U(R.string.videos, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_videos_found, composerImpl)
            screenIcon.c = R.drawable.img_no_videos
            if (duplicateInProgress.value as Boolean ||
                (duplicateCompleted.value as Boolean &&
                        !(preferences.getDuplicateVideos(context) as Collection<*>).isEmpty())
            ) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicates_message, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "DocsScreenID") {
            composerImpl.W(-1415793009)
            scanType.c = ScanType.DUPLICATE_DOCS
            screenTitle.c = L2.H_2.U(R.string.duplicate, composerImpl) + " " + L2.H_2.U(R.string.documents, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_documents_found, composerImpl)
            screenIcon.c = R.drawable.img_no_documents
            if (duplicateInProgress.value as Boolean ||
                (duplicateCompleted.value as Boolean &&
                        !(preferences.getDuplicateDocs(context) as Collection<*>).isEmpty())
            ) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicates_message, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "WpDataScreenID") {
            composerImpl.W(-1415149883)
            scanType.c = ScanType.DUPLICATE_OTHERS
            screenTitle.c = L2.H_2.U(R.string.duplicate, composerImpl) + " " + L2.H_2.U(R.string.others, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_files_found, composerImpl)
            screenIcon.c = R.drawable.img_no_files
            if (otherInProgress.value as Boolean) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicates_message, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "FolderResultScreenID") {
            composerImpl.W(-1414614451)
            scanType.c = ScanType.SCAN_FOLDERS
            screenTitle.c = L2.H_2.U(R.string.folder_scan, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_duplicate_files_found, composerImpl)
            screenIcon.c = R.drawable.img_no_files
            if (folderInProgress.value as Boolean) {
                isScanning.c = true
            }
            rateUsHeading.value = L2.H_2.U(R.string.no_duplicates_message, composerImpl)
            composerImpl.p(false)
        } else if (screenID == "ThumbsDataScreenID") {
            composerImpl.W(-1414126325)
            // Thumbnails carry no scan type, so ResultLaunchEffect receives a holder whose value
            // is null.
            scanType.c = null
            screenTitle.c = L2.H_2.U(R.string.thumbnails, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_thumbnails_found, composerImpl)
            screenIcon.c = R.drawable.img_no_thumbnails
            composerImpl.p(false)
        } else if (screenID == "GroupByBlurryScreenID") {
            composerImpl.W(-1413846798)
            scanType.c = ScanType.BLURRY_PHOTOS
            screenTitle.c = L2.H_2.U(R.string.blurry, composerImpl) + " " + L2.H_2.U(R.string.photos, composerImpl)
            screenHeader.c = L2.H_2.U(R.string.no_blurry_photos_found, composerImpl)
            screenIcon.c = R.drawable.img_no_blurry_photos
            splitPreview = false
            composerImpl.p(false)
        } else {
            composerImpl.W(-1413536178)
            composerImpl.p(false)
        }

        M1.a_2.b(false, ResultBackHandler(navController, screenID, viewModel, context, 0), composerImpl, 0, 1)
        val widthDp = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
        // splitPreview starts false and no branch sets it true, so screen width alone decides: 320
        // dp gives true, 360 dp false.
        splitPreview = widthDp < 340 || splitPreview
        val colors = composerImpl.k(AppTheme.LocalAppColors) as AppColors
        // Unit is the key, so it does not change between passes of this call site; the effect
        // reads scanType and isScanning through their shared holders.
        W.b_2.e(composerImpl, Unit, ResultLaunchEffect(scanType, isScanning, context, viewModel, null))
        S.B1_2.a(
            null,
            e0.d_2.d(-47421701, ResultTopBar(screenTitle, colors, navController, screenID, viewModel, context), composerImpl),
            null, null, null, 0, 0L, 0L, null,
            e0.d_2.d(
                -922350074,
                DataScreenContent(
                    colors, screenIcon, screenID, screenHeader, rateUsHeading, rateUsText, context, navController,
                    splitPreview
                ),
                composerImpl
            ),
            composerImpl, 805306416, 509
        )
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = ResultScreenRestart(screenID, navController, viewModel, unusedFlags)
        }
    }

    /**
     * Shows the promo card for appData in a dialog from x4.a_2.d with null properties. Dismissal
     * goes through a DismissForwarder of kind 13 around onDismissRequest, and the card receives
     * the same onDismissRequest. Layout inputs are M2.t_2.z, the 340 dp width cut-off and the
     * theme colours.
     */
    fun ShowDismissableAppDataDialog(
        appData: AppDataHolder,
        onDismissRequest: v4.c_2<*, *>,
        composer: W.k_2,
        changed: Int
    ) {
        val composerImpl = composer as W.n_2
        composerImpl.Y(604920539)
        // appData adds 4 or 2 from composerImpl.g and onDismissRequest 32 or 16 from
        // composerImpl.i. The 0x5b mask keeps bits 1, 2, 8, 16 and 64, so with changed = 0 the
        // skip test reaches 18 only when both checks return false (2 + 16).
        val dirty = (if (composerImpl.g(appData)) 4 else 2) or changed or
                (if (composerImpl.i(onDismissRequest)) 32 else 16)
        if ((dirty and 0x5b) == 18 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val isTablet = M2.t_2.z(composerImpl)
            val isSmallScreen =
                (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp < 340
            val colors = composerImpl.k(AppTheme.LocalAppColors) as AppColors
            composerImpl.W(1004075204)
            // 0x70 covers 16, 32 and 64; the forwarder is rebuilt when onDismissRequest's check
            // gave 32 and changed added nothing else there.
            val dismissChanged = (dirty and 0x70) == 32
            var cachedDismiss = composerImpl.L()
            if (dismissChanged || cachedDismiss == W.j_2.a) {
                cachedDismiss = DismissForwarder(onDismissRequest, 13)
                composerImpl.h0(cachedDismiss)
            }
            val dismiss = cachedDismiss as v4.a_2
            composerImpl.p(false)
            x4.a_2.d(
                dismiss,
                null,
                e0.d_2.d(
                    -1344451996,
                    PromoCardContent(isTablet, appData, colors, isSmallScreen, context, onDismissRequest),
                    composerImpl
                ),
                composerImpl,
                384,
                2
            )
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = RecomposeCallback(appData, changed, 6, onDismissRequest)
        }
    }

    /**
     * Runs only when ClickActions.isClickAllowed(1500L) returns true; otherwise the click is
     * dropped with no event and no navigation. The event is logged before onboarding completes and
     * the next activity starts.
     */
    fun onAcceptClicked(
        prefs: AppPreferences,
        context: Context,
        activity: Activity?
    ) {
        if (ClickActions.isClickAllowed(1500L)) {
            AnalyticsHelper.logEvent(context, "GDPR_Accept_Btn_Clk", null)
            completeOnboardingAndLaunch(prefs, context, activity)
        }
    }

    /**
    Handles click on Privacy Policy button in GDPR dialog.
     */
    fun onPrivacyPolicyClicked(context: Context) {
        // Same 1500 ms gate as the accept and terms handlers.
        if (ClickActions.isClickAllowed(1500L)) {
            AnalyticsHelper.logEvent(context, "GDPR_PrivacyPolicy_Btn_Clk", null)
            openPolicyPage(context, true) // true = privacy
        }
    }

    /**
     * Same gate and logging pattern as the privacy handler, ending in the terms section of the
     * policy page.
     */
    fun onTermsClicked(context: Context) {
        if (ClickActions.isClickAllowed(1500L)) {
            AnalyticsHelper.logEvent(context, "GDPR_TermsOfService_Btn_Clk", null)
            openPolicyPage(context, false) // false = terms
        }
    }

    /**
     * Flips index in the selection and writes a new set back into the state. The set is copied
     * first, so the old value is not changed in place. Example with three options: {0, 1} plus a
     * tap on 2 would select all three, so 2 is removed again and a toast shown, leaving {0, 1}; a
     * tap on 1 instead gives {0}. With a single option, it can never stay selected.
     */
    fun toggleSelection(
        index: Int,
        selectedIndices: W.W_2,
        options: Array<String>,
        context: Context
    ) {
        val totalOptions = options.size
        @Suppress("UNCHECKED_CAST")
        val newSelection = (selectedIndices.value as Iterable<Int>).toMutableSet()

        if (newSelection.contains(index)) {
            newSelection.remove(index)
        } else {
            newSelection.add(index)
        }

        // At least one option must stay unselected
        if (newSelection.size == totalOptions) {
            newSelection.remove(index)
            Toast.makeText(context, context.getString(R.string.keep_one_option), Toast.LENGTH_SHORT).show()
        }

        // Written even when the toast path restored the previous contents, so each tap assigns a
        // new set object.
        selectedIndices.value = newSelection
    }

    /**
     * Appends item unless an equal element is already present, creating the list when null. The
     * contains check scans the whole list, so each call is linear in its length. Unlike
     * removeFromList it does not return null, and a null item can be added once.
     */
    fun addUniqueToList(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?> {
        val result = list ?: ArrayList()
        if (!result.contains(item)) {
            result.add(item)
        }
        return result
    }

    /**
     * Breakpoint width in dp for a size-class value: 2 gives 840, 1 gives 600, and 0 or any other
     * value gives 0.
     */
    fun breakpointDp(sizeClass: Int): Float = when (sizeClass) {
        2 -> 840f
        1 -> 600f
        else -> 0f
    }

    /**
     * Renders each byte as two lowercase hex digits. Formatter prints a negative Byte as unsigned,
     * so -1 becomes "ff" and the bytes 10 and -1 give "0aff". The builder is sized at two
     * characters per byte.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val stringBuilder = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            stringBuilder.append(String.format("%02x", bytes[i]))
        }
        return stringBuilder.toString()
    }

    /**
     * Creates a dynamic proxy for type whose every call goes to invocationHandler, loaded through
     * this object's class loader; a null handler gives null instead of a proxy.
     * Proxy.newProxyInstance accepts only interfaces, so a class type throws
     * IllegalArgumentException, and type.cast then only confirms the proxy's type.
     */
    fun createProxy(type: Class<*>, invocationHandler: InvocationHandler?): Any? {
        if (invocationHandler == null) {
            return null
        }
        return type.cast(
            Proxy.newProxyInstance(
                UiHelpers::class.java.classLoader,
                arrayOf(type),
                invocationHandler
            )
        )
    }

    /**
     * Rejects an enqueue that would push workers with content URI triggers past the configured
     * limit. It counts the items of the continuation's j list whose .b.j.a() is true and, only
     * when that count is non-zero, queries how many stored specs already have content URI triggers
     * outside states 2, 3 and 5. With configuration.j at 8 and 6 already enqueued, adding 2 passes
     * and adding 3 throws IllegalArgumentException.
     */
    fun checkContentUriWorkerLimit(
        workDatabase: WorkDatabase,
        configuration: L2.a_2,
        continuation: M2.o_2
    ) {
        val pending = mutableListOf(continuation)
        var currentlyEnqueuedWorkerCount = 0
        var enqueuedWorkSpecsWithContentUris = 0
        // pending is a stack drained from its end; the loop body runs once for each continuation
        // pushed onto it.
        while (!pending.isEmpty()) {
            val work = pending.removeLast().j
            val count = if (work.isEmpty()) {
                0
            } else {
                work.count { (it as L2.J_2).b.j.a() }
            }
            enqueuedWorkSpecsWithContentUris += count
        }

        if (enqueuedWorkSpecsWithContentUris != 0) {
            val dao = workDatabase.B()
            val query = p2.B_2.f(
                0,
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
            )
            val database = dao.a
            database.b()
            val cursor = l4.f_2.o(database, query)
            // The cursor is closed and the query released even when reading throws; a cursor with
            // no first row leaves the enqueued count at 0.
            try {
                if (cursor.moveToFirst()) {
                    currentlyEnqueuedWorkerCount = cursor.getInt(0)
                }
            } finally {
                cursor.close()
                query.release()
            }

            val limit = configuration.j
            if (currentlyEnqueuedWorkerCount + enqueuedWorkSpecsWithContentUris > limit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\n" +
                            "contentUriTrigger workers limit: " + limit + ";\n" +
                            "already enqueued count: " + currentlyEnqueuedWorkerCount + ";\n" +
                            "current enqueue operation count: " + enqueuedWorkSpecsWithContentUris + ".\n" +
                            "To address this issue you can: \n" +
                            "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                            "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                            "Please beware that workers with content uri triggers immediately occupy slots in " +
                            "JobScheduler so no updates to content uris are missed."
                )
            }
        }
    }

    /**
     * IntArray entries are widened into a new LongArray, a LongArray comes back as the same
     * instance, and null or any other type gives null. Example: intArrayOf(1, -2) gives
     * longArrayOf(1, -2).
     */
    fun toLongArray(serializable: Serializable?): LongArray? = when (serializable) {
        is IntArray -> serializable.map { it.toLong() }.toLongArray()

        is LongArray -> serializable
        else -> null
    }

    /** The folder-scan results (route FolderResultScreen, ComposableRoute 3). */
    @JvmStatic
    fun FolderScanScreen(viewModel: MainViewModel, navController: navigation.NavController, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer, changed) {
            // ResultList.folders(viewModel) is the same folder-scan list that startFolderScan
            // hands to moveResultsToTrash.
            app.details.ResultScreen(viewModel, navController, app.details.ResultList.folders(viewModel), 4)
        }

    /**
     * Moves the selected folder-scan duplicates to the trash (MoveToTrashAction kind 2); with
     * [permanently] they are deleted instead.
     */
    @JvmStatic
    fun startFolderScan(viewModel: MainViewModel, context: Context, prefs: AppPreferences, permanently: Boolean) =
        viewModel.moveResultsToTrash(context, prefs, app.details.ResultList.folders(viewModel), permanently = permanently)

    /**
     * The welcome (GDPR) screen's accept click (ActivityContextAction, every kind): the same as
     * onAcceptClicked.
     */
    fun handleAction(prefs: AppPreferences, context: Context, activity: Activity?) =
        onAcceptClicked(prefs, context, activity)

    /** The welcome (GDPR) screen, under the name its restart lambda (BinaryLambda kind 0) calls. */
    fun ScreenContent(flags: Int, composer: W.k_2) = ShowMainScreenContent(flags, composer)

    /** The welcome screen's wide layout (ShowCounterCards), under the name BoundLambda kind 0 calls. */
    fun SettingsOptions(
        titleSize: W.W_2,
        bodySize: W.W_2,
        onAccept: AcceptClickAction?,
        onPrivacy: ClickAction?,
        onTerms: ClickAction?,
        composer: W.k_2,
        changed: Int
    ) = ShowCounterCards(titleSize, bodySize, onAccept!!, onPrivacy!!, onTerms!!, composer, changed)

    /**
     * The folder-scan media type sheet (ShowMainOptionsMenu), under the name its restart lambda
     * (SheetOpenAction type 0) calls.
     */
    fun ShowMainScreenContent(
        prefs: AppPreferences,
        context: Context,
        coroutineScope: G4.B_2,
        viewModel: MainViewModel,
        onDismiss: v4.a_2,
        composer: W.k_2,
        changed: Int
    ) = ShowMainOptionsMenu(prefs, context, coroutineScope, viewModel, onDismiss, composer, changed)

    /** True on a tablet (the isTablet boolean resource, M2.t_2.z). */
    @JvmStatic
    fun isTablet(composer: W.k_2): Boolean = M2.t_2.z(composer)

    /** A click on option [index] of a multi-choice list: toggleSelection. */
    @JvmStatic
    fun onOptionSelected(index: Int, selectedIndices: W.W_2, options: Array<String>, context: Context) =
        toggleSelection(index, selectedIndices, options, context)

    /** The mark of a selected option: the check-circle icon. */
    @JvmStatic
    fun selectedIcon(): w0.g_2 = checkCircle

    /**
     * Opens the folder selection screen from a result screen: the folder results are marked for a
     * rescan, then FolderSelectScreen replaces the folder result screen.
     */
    fun openFolderSelectScreen(navController: androidx.navigation.NavController, viewModel: MainViewModel, context: Context) {
        viewModel.setFolderRescanRequired(context, true)
        // Unlike navigateToResultOrHome, this names FolderResultScreen rather than the noDataFound
        // pattern as the second route.
        com.bumptech.glide.c_2.Z(navController, "FolderSelectScreen", "FolderResultScreen", true)
    }

    /** The usage tips route (`usageTips`, ComposableRoute 5): app.settings.ui.UsageTipsScreen. */
    @JvmStatic
    fun MainScaffold(navController: androidx.navigation.NavHostController, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.settings.ui.UsageTipsScreen(navController) }

    /**
     * The sort options of a result list (app.filter.SortOptionsContent on [order]): a confirmed or
     * cancelled choice runs [onDone] with true or false. [initialOrder] is the list's default order.
     */
    @JvmStatic
    fun ListItemContent(
        onDone: (Any?) -> Any?,
        theme: app.theme.AppTheme,
        viewModel: MainViewModel,
        initialOrder: Pair<app.media2.SelectionLimitType, Boolean>,
        order: kotlinx.coroutines.flow.MutableStateFlow<*>,
        ascendingByCount: androidx.compose.runtime.MutableState<Any?>,
        ascendingBySize: androidx.compose.runtime.MutableState<Any?>,
        context: Context,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // applied goes to onDone unchanged, so onDone receives true for a confirmed choice and
        // false for a cancelled one.
        app.filter.SortOptionsContent(order, ascendingByCount, ascendingBySize) { applied -> onDone(applied) }
    }

    /** The sort options on [order] (app.filter.SortOptionsContent); the confirmed order goes to [onSelect]. */
    @JvmStatic
    fun FolderSelectContent(
        viewModel: MainViewModel,
        order: kotlinx.coroutines.flow.MutableStateFlow<*>,
        onSelect: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // onSelect runs only for a confirmed choice and receives order.value read at that moment;
        // a cancel calls nothing. No count or size states are handed on here, unlike
        // ListItemContent.
        app.filter.SortOptionsContent(order, null, null) { applied -> if (applied) onSelect(order.value) }
    }

    // The compiled-shape calls above name these as objects (dialog actions and slot contents);
    // each member hands the call to the project class or composable it stands for.

    /** The like-us dialog's dismiss (back or outside tap): the rate-us back action (RateUsButtonAction kind [kind]). */
    private fun DialogDismissAction(context: Context, prefs: AppPreferences, viewModel: LikeUsViewModel, kind: Int): () -> Unit =
        app.screens.RateUsButtonAction(context, prefs, viewModel, kind)

    /** The like-us dialog's content (app.screens.RateDialogContent, [variant]) as a slot lambda. */
    private fun RateDialogContent(
        context: Context,
        prefs: AppPreferences,
        viewModel: LikeUsViewModel,
        activity: Activity,
        variant: Int,
    ): (androidx.compose.runtime.Composer, Int) -> Unit = { composer, changed ->
        runtime.composeWith(composer, changed) { app.screens.RateDialogContent(context, prefs, viewModel, activity, variant) }
    }

    /** The multi-choice grid's cells (app.filter.OptionsGridBuilder) over the selection state [selected]. */
    private fun OptionsGridBuilder(
        options: Array<String>,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        selected: W.W_2,
        context: Context,
        type: Int,
    ) = app.filter.OptionsGridBuilder(options, interactionSource, runtime.uncheckedCast(selected), context, type)

    /** The folder-scan media type sheet's body (app.filter.ModalBottomSheetContent) as the sheet's content lambda. */
    private fun ModalBottomSheetContent(
        source: Any,
        options: Array<String>,
        selection: Any,
        target: Any,
        flock: Boolean,
        onApply: Function<Unit>,
        type: Int,
    ): (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit = { _, composer, changed ->
        runtime.composeWith(composer, changed) {
            // The ColumnScope the sheet supplies is discarded; the body is composed through
            // runtime.composeWith with the composer and changed the sheet passed in.
            app.filter.ModalBottomSheetContent(source, options, selection, target, flock, onApply, type)
        }
    }

    /** The no-data screen's body (app.screens.DataScreenContent), with its text holders as the screen keeps them. */
    private fun DataScreenContent(
        colors: AppColors,
        screenIcon: kotlin.jvm.internal.u_2,
        screenID: String,
        screenHeader: kotlin.jvm.internal.w_2,
        rateUsHeading: W.W_2,
        rateUsText: W.W_2,
        context: Context,
        navController: androidx.navigation.NavHostController,
        splitPreview: Boolean,
    ): (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {
        // Icon and header are copied into new Ref holders when this function runs, so later writes
        // to screenIcon or screenHeader do not reach the content, while heading and text stay live
        // as the same state objects. screenHeader.c is cast to String, so any other value throws
        // ClassCastException here.
        val content = app.screens.DataScreenContent(
            colors, kotlin.jvm.internal.Ref.IntRef().also { it.element = screenIcon.c }, screenID,
            kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = screenHeader.c as String },
            runtime.uncheckedCast<androidx.compose.runtime.MutableState<String>>(rateUsHeading),
            runtime.uncheckedCast<androidx.compose.runtime.MutableState<String>>(rateUsText), context, navController, splitPreview,
        )
        // Scaffold calls its content as a Function3; the screen's body is composed inside it.
        return { padding, composer, changed -> runtime.composeWith(composer, changed) { content(padding) } }
    }

    /** The promoted app's card (app.screens.PromoCardContent, mode 1) with its dismiss action. */
    private fun PromoCardContent(
        isTablet: Boolean,
        appData: AppDataHolder,
        colors: AppColors,
        isSmallScreen: Boolean,
        context: Context,
        onDismissRequest: (Nothing) -> Any?,
    ) = app.screens.PromoCardContent(isTablet, appData, colors, isSmallScreen, context, runtime.uncheckedCast(onDismissRequest))

    /** The restart lambda of ShowMultiChoiceList (app.filter.TitledOptionsRestart) over the selection state [selected]. */
    private fun TitledOptionsRestart(
        message: String,
        items: Array<String>,
        selected: W.W_2,
        gridHeight: Float,
        context: Context,
        changed: Int,
        type: Int,
    ) = app.filter.TitledOptionsRestart(message, items, runtime.uncheckedCast(selected), gridHeight, context, changed, type)

    /** The media type sheet's apply/dismiss handler (app.filter.SheetDismissHandler) over the selection state [selected]. */
    private fun SheetDismissHandler(
        coroutineScope: G4.B_2,
        prefs: AppPreferences,
        context: Context,
        selected: W.W_2,
        viewModel: MainViewModel,
        onDismiss: v4.a_2,
        type: Int,
    ) = app.filter.SheetDismissHandler(coroutineScope, prefs, context, runtime.uncheckedCast(selected), viewModel, onDismiss, type)
}
