/*
 * Runnable that picks one of many small callbacks by kind and casts target and arg to whatever
 * that branch needs, so the kind and the two objects must be built to match. Branches include
 * opening the Play Store page, calling listeners under a lock, collecting tagged work ids,
 * finishing a scheduled job, forwarding a cache removal and requesting an in-app review. Two more
 * run a task and then signal an executor. Kinds above 13 or below 0 go to the font callback.
 */
package app.screens

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.LongSparseArray
import androidx.work.impl.WorkDatabase
import app.media2.ReviewHolder
import app.tasks.ReviewAndConfigTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import java.util.UUID
import M2.d
import R2.a
import U2.h
import p2.h

class DispatchRunnable(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val context = arg as Context
                // A null activity makes this branch do nothing, and the store page is built from
                // the package name of arg, not of the activity.
                val activity = target as Activity?
                activity?.startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + context.packageName)))
            }
            1 -> {
                val processor = target as M2.e_2
                val id = arg as U2.j_2
                // The listener list is read and walked only while holding processor.k. Its size is
                // taken once before the loop, and each listener gets the id with false.
                synchronized(processor.k) {
                    val listeners = processor.j
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners[index]
                        index++
                        (listener as M2.b_2).d(id, false)
                    }
                }
            }
            2 -> {
                (timeLimiterLauncher(target!!) as U2.l).h(arg as M2.j_2, 3)
            }
            3 -> {
                // arg is cast inside the loop, so with an empty list its type is never checked.
                val iterator = (target as List<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as R2.a_2).a((arg as S2.e_2).d)
                }
            }
            4 -> {
                val id = (arg as UUID).toString()
                M2.t_2.l(target as M2.r, id)
            }
            5 -> {
                val dao = (target as WorkDatabase).B()
                // The query has one bind slot, filled with the tag on the next line, and the ids
                // are copied out of the cursor before any of them is used.
                val query = p2.B_2.f(1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                query.h(1, "offline_ping_sender_work")
                val database = dao.a
                database.b()
                val cursor = l4.f_2.o(database, query)
                val ids: ArrayList<String>
                try {
                    ids = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                } finally {
                    // Cursor and query are released even when reading a row throws, and only after
                    // that are the collected ids handed on.
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    // Unlike kind 4, the M2.r comes in arg here, while target holds the database.
                    M2.t_2.l(arg as M2.r, id)
                }
            }
            6 -> {
                val activity = target as Activity
                val reviewHolder = arg as ReviewHolder
                // The checks short-circuit: checkReview runs only when the activity is not
                // finishing and c_2.I passes. The review flow is requested only if all three hold,
                // and ReviewAndConfigTask kind 2 gets its result.
                if (!activity.isFinishing && com.bumptech.glide.c_2.I(activity)
                    && reviewHolder.reviewHelper.checkReview(activity)) {
                    val manager = ReviewManagerFactory.create(activity)
                    manager.requestReviewFlow().addOnCompleteListener(
                        ReviewAndConfigTask(manager, 2, activity, reviewHolder))
                }
            }
            // Passing false tells the job scheduler that the job needs no reschedule.
            7 -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            }

            8 -> {
                (target as RemovalListener<Any?, Any?>).onRemoval(arg as RemovalNotification<Any?, Any?>)
            }

            // Kind 9 (Crashlytics' rollouts write) is left out of the build: see app/tasks/CrashlyticsMirrors.kt.
            9 -> error("kind 9: Crashlytics' rollouts write is not part of this build")
            10 -> {
                val activity = target as e.k_2
                val dispatcher = arg as e.z_2
                val observer = androidx.core.view.k_2(1, dispatcher, activity)
                activity.c.a(observer)
            }
            11 -> {
                // Kinds 11 and 13 do the same work with target and arg swapped. The finally block
                // makes executor.a() run even when the task throws, and the exception still
                // propagates.
                val task = arg as Runnable
                val executor = target as V2.i_2
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            12 -> {
                androidx.compose.ui.contentcapture.ContentCaptureAccess.onTranslationResponses(target!!, arg as LongSparseArray<*>)
            }
            13 -> {
                val task = target as Runnable
                val executor = arg as V2.i_2
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            else -> {
                (target as t1.j_2).onFontRetrieved(arg as Typeface)
            }
        }
    }

}
