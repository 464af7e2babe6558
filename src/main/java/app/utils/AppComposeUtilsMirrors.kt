/*
 * Members of AppComposeUtils's companion that mirror library internals no app code calls, and that
 * cannot compile against the real libraries: WorkManager's Processor and WorkSpecDao internals
 * (cancelWorkRecursively), glide-compose's private preloader classes (rememberPreloadingData), ui-text's
 * style and locale-cache internals (resolveTextStyleDefaults), kotlinx.coroutines internals
 * (runBlockUndispatched), Room's private builder fields and WorkManager's internal CleanupCallback
 * (createWorkManager), okio's internal ByteString constructor (encodeUtf8), foundation's internal lazy
 * measured item (createMeasuredItem), poolingcontainer's package-private listener holder
 * (getOrCreateListenerHolder). build/excluded.txt leaves this file out.
 */
package app.utils

import M2.a_2
import V0.j
import M2.G_2
import M2.c_2
import M2.e_2
import M2.f_2
import M2.g_2
import M2.i_2
import M2.o_2
import M2.r
import M2.v_2
import L2.I_2
import ads.AppOpenAdManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import channels.ChannelFactory
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.briletia.duplicate.similar.files.photo.finder.cleaner.CustomNotificationHandlerActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.notifications.NotificationWorker
import app.ui3.AppPreferences
import common.ShowSortingViewOptionsBottomSheet
import compat.ChannelCompat
import components.CustomBackHandler
import components.ObserveLifecycle
import components.PermissionInfoDialog
import components.RateUsDialog
import components.rememberWindowSizeClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.item.FeatureType
import model.ListDisplayType
import model.ListItemInfo
import notification.NotificationContent
import notification.NotificationRecurrence
import theme.AppColors
import theme.LocalAppColors
import viewmodel.MainActivityViewModel
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import androidx.lifecycle.compose.LocalLifecycleOwner as LocalComposeLifecycleOwner
import G.k
import G.q
import L2.a
import L2.d
import L2.f
import L2.h
import M2.c
import M2.p0
import h4.c
import L2.b
import L2.m
import M2.f
import M2.g
import M2.h
import M2.i
import M2.j
import U2.h
import U2.i
import U2.y
import U2.c
import androidx.recyclerview.widget.b
import androidx.recyclerview.widget.e
import androidx.recyclerview.widget.k
import androidx.recyclerview.widget.l

/**
 * Keeps no state of its own: each function works only on its arguments and what they reach, apart
 * from the locale cache that resolveTextStyleDefaults reads and refreshes.
 */
object AppComposeUtilsMirrors {
        /**
         * Cancels the work item and everything that depends on it. Dependents are walked
         * depth-first with an explicit stack, so long chains do not recurse.
         */
        fun cancelWorkRecursively(workManagerImpl: r, id: String) {
            // The database and both DAOs are fetched once and reused for every id in the walk.
            val db = workManagerImpl.g
            val workSpecDao = db.B()
            val dependencyDao = db.w()

            // The walk starts from the given id alone, and no visited set is kept, so an id
            // reachable through two parents is processed once for each path.
            val idsToProcess = mutableListOf(id)

            // The loop ends only when nothing is left to pop, so its precondition is a dependency
            // graph without cycles.
            while (idsToProcess.isNotEmpty()) {
                // removeLast makes the list a stack; sibling order does not matter because every
                // reachable dependent is visited.
                val currentId = idsToProcess.removeLast()

                val state = workSpecDao.g(currentId)
                // Entries whose state is 3 or 4 are not updated, but their dependents are still
                // queued below.
                if (state != 3 && state != 4) {
                    val database = workSpecDao.a
                    // The update statement is bound to this id and run inside a transaction. It is
                    // handed back to its holder in the outer finally, even when the transaction
                    // fails.
                    database.b()
                    val statementHolder: I_2 = workSpecDao.f
                    val statement = statementHolder.a()
                    statement.h(1, currentId)
                    try {
                        database.c()
                        try {
                            statement.c()
                            // u() is reached only when c() on the statement returned without
                            // throwing; a throwing statement skips it while q() in the inner
                            // finally still runs.
                            database.u()
                        } finally {
                            database.q()
                        }
                    } finally {
                        statementHolder.g(statement)
                    }
                }

                // Dependents are queued whether or not this entry was updated, so a parent that
                // was skipped still leads on to its dependents.
                idsToProcess.addAll(dependencyDao.h(currentId))
            }
            // The processor is reached only after the whole database walk, so the root id is
            // cancelled there once every dependent row has been handled.
            val processor = workManagerImpl.j
            val workerWrapper: G_2?
            synchronized(processor.k) {
                // The log line, the add to processor.i and the wrapper lookup run under the lock
                // on processor.k, so another block holding that lock sees all three or none.
                L2.y_2.e().a(e_2.l, "Processor cancelling $id")
                processor.i.add(id)
                // workerWrapper may be null, as its type G_2? allows, and is passed on as it is.
                workerWrapper = processor.b(id)
            }
            // Only the root id reaches the processor and the schedulers; dependents are changed in
            // the database only.
            e_2.d(id, workerWrapper, 1)

            // Each scheduler is handed the root id in list order; the cast to List<g_2> is
            // unchecked, so an element of another type fails only when c is called on it.
            for (scheduler in workManagerImpl.i as List<g_2>) {
                scheduler.c(id)
            }
        }

        /**
         * Builds a preloading holder for a Compose list of data, tied to the context's Glide
         * request manager, and keeps it across recompositions. Items are read through data::get by
         * index, and the image size, preload count and transform are passed in as given. The fixed
         * 2 among the remember keys never changes, so it never causes a rebuild.
         */
        @Composable
        fun <T> rememberPreloadingData(
            data: List<T>,
            preloadImageSize: Size,
            numberOfItemsToPreload: Int,
            requestBuilderTransform: (Any?, Any?) -> Any?
        ): b3.s_2 {
            // size is taken once here, so the holder is built for the length the list had at that
            // composition.
            val size = data.size
            // data::get binds this list instance, so the holder reads items from the list itself
            // by index rather than from a copy.
            val dataAccessor = data::get
            // LocalContext is read in composition, so a new context also gives a new request
            // manager and with it a new holder through the keys below.
            val context = LocalContext.current
            // Glide.with is called once per context.
            val requestManager = remember(context) { Glide.with(context) }
            // A change in list size, accessor, image size, preload count or transform builds a new
            // preloader; otherwise the same one is kept.
            return remember(
                requestManager,
                size,
                dataAccessor,
                preloadImageSize,
                numberOfItemsToPreload,
                2,
                requestBuilderTransform
            ) {
                // The preload data, preloader and holder are built together inside one remember
                // block, so they always share the same size, accessor, image size and transform.
                val preloadData = b3.t_2(size, dataAccessor, requestBuilderTransform, preloadImageSize)
                // numberOfItemsToPreload goes only to the preloader, as its last argument.
                val preloader = com.bumptech.glide.j_2(
                    requestManager,
                    U2.l(9, requestManager, preloadData),
                    Z0.g_2(preloadData, 9),
                    numberOfItemsToPreload
                )
                // The returned holder gets the very request manager and preloader built above,
                // with the same size, accessor, image size and transform.
                b3.s_2(size, dataAccessor, requestManager, preloadImageSize, preloader, requestBuilderTransform)
            }
        }

        /**
         * Fills every unset field of the style with a default and resolves text direction against
         * the layout direction.
         */
        fun resolveTextStyleDefaults(style: S0.E_2, layoutDirection: LayoutDirection): S0.E_2 {
            // Only the span style is read in this first half; the paragraph style from style.b is
            // resolved further down, and each half is built into its own object.
            val spanStyle = style.a
            val color = spanStyle.a
            // Colours are compared with equals against c1.n_2.a; a match takes S0.y_2.d, any other
            // colour is kept as given.
            val textForeground = if (color.equals(c1.n_2.a)) S0.y_2.d else color
            // A value whose bits under 0xff00000000 are all zero counts as unset and is replaced.
            // Letter spacing and line height use the same test.
            val fontSize = if ((spanStyle.b and 0xff00000000L) == 0L) S0.y_2.a_3 else spanStyle.b
            // Nullable fields fall back to a fixed default through the elvis operator, so no null
            // reaches the resolved style; font family, feature settings, geometric transform,
            // decoration, shadow and draw style work the same way.
            val fontWeight = spanStyle.c ?: V0.t_2.j
            // fontStyle and fontSynthesis unwrap the value in .a and wrap it again; a missing
            // wrapper gives 0 and 65535 respectively.
            val fontStyle = V0.p_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = V0.q_2(spanStyle.e?.a ?: 65535)
            val fontFamily = spanStyle.f ?: V0.i_2.c
            val fontFeatureSettings = spanStyle.g ?: ""
            var letterSpacing = spanStyle.h
            // Worked example of the mask test: 0x100000000 and 0xff00000000 gives 0x100000000, not
            // zero, so the value is kept; 0x3F800000 and the mask gives 0, so S0.y_2.b replaces
            // it.
            if ((letterSpacing and 0xff00000000L) == 0L) {
                letterSpacing = S0.y_2.b
            }
            // A missing wrapper gives a shift of 0.0f.
            val baselineShift = c1.a_2(spanStyle.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyle.j ?: c1.q_2.c
            var localeList = spanStyle.k
            // When the style has no locale list, one is built from the platform default and
            // cached. It is rebuilt only when LocaleList.getDefault() returns a different instance
            // from the cached one, compared by identity.
            if (localeList == null) {
                val localeCache: U2.t_2 = Y0.c_2.a
                // The platform list is read once, before the lock, and this one read is what the
                // identity check inside compares and what gets cached.
                val platformLocaleList = LocaleList.getDefault()
                // Reading and refreshing the cache share one lock, so the cached list and the
                // platform list it was built from always match.
                synchronized(localeCache.g as Y2.d_2) {
                    localeList = localeCache.f as Y0.b_2?
                    if (localeList == null || platformLocaleList !== localeCache.d as LocaleList?) {
                        val size = platformLocaleList.size()
                        // Locales are copied in the platform's order, index 0 first, so the first
                        // preferred locale stays first.
                        val locales = ArrayList<Y0.a_2>(size)
                        for (index in 0 until size) {
                            val locale: Locale = platformLocaleList.get(index)
                            locales.add(Y0.a_2(locale))
                        }
                        localeList = Y0.b_2(locales)
                        localeCache.d = platformLocaleList
                        localeCache.f = localeList
                    }
                }
            }
            // background is tested by equality with 16L, not by the mask test used for sizes and
            // spacing.
            val background = if (spanStyle.l == 16L) S0.y_2.c else spanStyle.l
            val textDecoration = spanStyle.m ?: c1.l.b
            val shadow = spanStyle.n ?: q0.G_2.d
            val drawStyle = spanStyle.o ?: s0.f_2.b
            // All fifteen values are positional, so their order must match S0.x_2's parameters.
            val resolvedSpanStyle = S0.x_2(
                textForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList,
                background, textDecoration, shadow, drawStyle
            )

            val paragraphStyle = style.b
            var textAlign = paragraphStyle.a
            // Int.MIN_VALUE marks an unset alignment and becomes 5; any other value is kept.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            // Any direction other than 3 and Int.MIN_VALUE is kept as is, whatever the layout
            // direction.
            var textDirection = paragraphStyle.b
            // Both direction 3 and the unset value depend on layout direction: ordinal 0 gives 4
            // or 1, and ordinal 1 gives 5 or 2.
            if (textDirection == 3) {
                // LayoutDirection has only Ltr and Rtl, ordinals 0 and 1, so the throwing branch
                // is reached only if another value is ever added.
                textDirection = when (layoutDirection.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (layoutDirection.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // lineHeight uses the same mask test as fontSize.
            val lineHeight = if ((paragraphStyle.c and 0xff00000000L) == 0L) S0.q_2.a else paragraphStyle.c
            val textIndent = paragraphStyle.d ?: c1.r.c
            // lineBreak and hyphens each have their own unset marker: 0 for lineBreak, which takes
            // c1.e_2.b, and Int.MIN_VALUE for hyphens, which becomes 1.
            val lineBreak = if (paragraphStyle.g == 0) c1.e_2.b else paragraphStyle.g
            val hyphens = if (paragraphStyle.h == Int.MIN_VALUE) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i ?: c1.t_2.c
            // paragraphStyle.e and paragraphStyle.f are passed through with no default.
            val resolvedParagraphStyle = S0.p_2(
                textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e,
                paragraphStyle.f, lineBreak, hyphens, textMotion
            )
            // style.c passes through unchanged.
            return S0.E_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        /**
         * Runs block on the current thread and completes the coroutine with its result straight
         * away. A throw from block is wrapped and follows the same completion path as a return
         * value.
         */
        fun runBlockUndispatched(coroutine: L4.r, receiver: L4.r, block: (Any?, Any?) -> Any?): Any? {
            // The try covers only the block call, so a throw from coroutine.V below is not wrapped
            // and reaches the caller as it is.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // The wrapper built here is what the is G4.s_2 test below recognises, so a failure
                // from block ends up rethrown.
                G4.s_2(false, e)
            }
            // A suspended block completes later through its own resume, so only the marker is
            // returned here.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // The result, plain or wrapped, is handed to coroutine.V exactly once, and what comes
            // back decides whether to report suspension, throw or return.
            val state = coroutine.V(result)
            // A state identical to G4.D_2.e is reported as suspension, just like a block that
            // suspended itself.
            if (state === G4.D_2.e) {
                return COROUTINE_SUSPENDED
            }
            // A failed final state is rethrown to the caller rather than returned.
            if (state is G4.s_2) {
                throw state.a
            }
            // Any other state goes through G4.D_2.F before it is returned.
            return G4.D_2.F(state)
        }

        /**
         * Builds the database, trackers, processor and schedulers for the given configuration and
         * returns them joined in one r. The database lives only in memory when the
         * workmanager_test_configuration boolean resource is true; otherwise it is the file
         * androidx.work.workdb.
         */
        fun createWorkManager(
            context: Context,
            configuration: L2.a_2
        ): r {
            // One task executor, built from configuration.c, is shared by the trackers, the
            // processor and the second scheduler; its c field is the serial executor used for
            // database work.
            val taskExecutor = U2.i_2(configuration.c)
            // Every part is built from the application context, so none of them keeps an activity
            // alive.
            val applicationContext = context.applicationContext
            val serialTaskExecutor = taskExecutor.c as V2.i_2
            // The storage choice comes from a resource, not from the configuration object.
            val useInMemoryDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            // The clock from the configuration is added to builder.d as a callback before the
            // database is built.
            val clock = configuration.d
            val builder: p2.w_2
            if (useInMemoryDatabase) {
                builder = p2.w_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = J3.h_2.b(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.h = E1.d_2(applicationContext, 3)
            }
            // Database work runs on the serial task executor.
            builder.f = serialTaskExecutor
            builder.d.add(a_2(clock))
            // The builder.a calls keep this fixed order; the number pairs given to f_2 rise from
            // 2, 3 to 21, 22.
            builder.a(c_2.h)
            builder.a(f_2(applicationContext, 2, 3))
            builder.a(c_2.i)
            builder.a(c_2.j)
            builder.a(f_2(applicationContext, 5, 6))
            builder.a(c_2.k)
            builder.a(c_2.l)
            builder.a(c_2.m)
            builder.a(f_2(applicationContext))
            builder.a(f_2(applicationContext, 10, 11))
            builder.a(c_2.d)
            builder.a(c_2.e)
            builder.a(c_2.f)
            builder.a(c_2.g)
            builder.a(f_2(applicationContext, 21, 22))
            builder.p_3 = false
            builder.q = true
            // builder.b() builds the database, so every builder setting above must be made before
            // this call.
            val workDatabase = builder.b() as WorkDatabase
            val trackers = S.h0_2(context.applicationContext, taskExecutor)
            // The processor gets the same database instance the schedulers use.
            val processor = e_2(context.applicationContext, configuration, taskExecutor, workDatabase)
            val jobScheduler = P2.d_2(context, workDatabase, configuration)
            // SystemJobService is enabled before the scheduler list is built, and the log line
            // records that.
            V2.g_2.a(context, SystemJobService::class.java, true)
            L2.y_2.e().a(i_2.a, "Created SystemJobScheduler and enabled SystemJobService")
            // The job scheduler comes first and N2.c_2 second; cancelWorkRecursively walks this
            // list and calls them in that order.
            val schedulers = listOf<g_2>(
                jobScheduler,
                N2.c_2(context, configuration, trackers, processor, U2.l(processor, taskExecutor), taskExecutor)
            )
            // The result holds the same executor, database, processor and trackers the schedulers
            // were built with.
            return r(
                context.applicationContext,
                configuration,
                taskExecutor,
                workDatabase,
                schedulers,
                processor,
                trackers
            )
        }

        /**
         * Encodes text with the charset E4.a_2.a into a new byte array, wraps it, and keeps the
         * source string in the result's field f.
         */
        fun encodeUtf8(text: String): Q4.b_2 {
            val bytes = text.toByteArray(E4.a_2.a)
            val byteString = Q4.b_2(bytes)
            // f is set from the same text the bytes were made from, so the string and the bytes
            // always describe the same content.
            byteString.f = text
            return byteString
        }

        /**
         * Measures the item at index under constraints and packs its placeables and key into a
         * J.j_2; lane, offset, padding, alignments, direction and reverseLayout pass through
         * unchanged.
         */
        fun createMeasuredItem(
            measureScope: I.y_2,
            index: Int,
            constraints: Long,
            itemProvider: J.u_2,
            visualOffset: Long,
            padding: A.w0_2,
            horizontalAlignment: j0.c_2,
            verticalAlignment: j0.d_2,
            layoutDirection: LayoutDirection,
            reverseLayout: Boolean,
            lane: Int
        ): J.j_2 {
            // The key and the placeables come from the same index, so they always belong to the
            // same item.
            val key = itemProvider.a(index)
            val placeables = measureScope.b(index, constraints)
            return J.j_2(
                index, lane, placeables, visualOffset, key, padding,
                horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout
            )
        }

        /**
         * The holder is created on first use and stored in the tag, so later calls on the same
         * view get the same instance.
         */
        fun getOrCreateListenerHolder(view: View): H1.a_2 {
            // A tag of another type under this id makes the cast throw ClassCastException.
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as H1.a_2?
            if (holder == null) {
                holder = H1.a_2()
                // The resource id keeps this tag apart from tags set under other keys on the same
                // view.
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

}
