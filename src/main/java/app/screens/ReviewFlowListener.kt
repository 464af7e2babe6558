package app.screens

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import runtime.uncheckedCast

/** Task.addOnCompleteListener for the merged listener class (app.tasks.ReviewAndConfigTask) that handles the review flow's result. */
internal fun Task<ReviewInfo>.addOnCompleteListener(listener: app.tasks.ReviewAndConfigTask): Task<ReviewInfo> =
    addOnCompleteListener(uncheckedCast<OnCompleteListener<ReviewInfo>>(listener))
