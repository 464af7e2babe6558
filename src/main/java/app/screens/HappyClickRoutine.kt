/*
 * Records the happy rating choice by setting IsHappyClicked and the in-app review flag and hides
 * the dialog through showDialogFlow. It then posts DispatchRunnable with code 6 to the main looper
 * 300 ms later.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui3.AppPreferences
import app.media2.UpdateViewModel

suspend fun happyClickRoutine(
    prefs: AppPreferences,
    context: Context,
    model: UpdateViewModel,
    activity: Activity
) {
    prefs.initPreferences(context)
    val sharedPreferences = prefs.prefs!!
    sharedPreferences.edit().putBoolean("IsHappyClicked", true).apply()
    prefs.setInAppReviewShow(context, true)
    model.showDialogFlow.value = false
    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(6, activity, model), 300)
}
