/*
 * Calls FlowAction directly with a FakeAppUpdateManager that offers version 40 as an immediate
 * update, plus a Compose state for the dialog. It then reads the dialog flag and whether the
 * immediate flow is visible. One test stores a forced minimum of 30 first; the other stores none.
 */
package app.settings.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.media2.UpdateViewModel
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The update rule on Play's answer (FlowAction 5, Play's own fake manager in place of the store):
 * a forced minimum above the app's version (28) shows the force-update dialog; without one a
 * newer version starts Play's immediate update flow instead.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateRuleTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Builds a fresh manager for each call and hands FlowAction that manager's own update info
     * result, so it sees version 40 available.
     */
    private fun check(): Pair<Boolean, FakeAppUpdateManager> {
        val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(40, AppUpdateType.IMMEDIATE) }
        val dialog = mutableStateOf(false)
        MainFinalActivity.adsEnabled = true // once per process; the tests share it
        FlowAction(UpdateViewModel(), activity, dialog, play).invoke(play.appUpdateInfo.result)
        return dialog.value to play
    }

    @Test
    fun forcedMinimumAboveVersionShowsDialog() {
        AppPreferences.initPreferences(activity)
        // commit() writes synchronously, so the value is present when FlowAction reads it. 30 lies
        // above the app's version 28 but below the offered 40.
        AppPreferences.prefs!!.edit().putInt("MinForceCustomVersionCode", 30).commit()
        val (dialog, play) = check()
        assertTrue(dialog)
        assertFalse(play.isImmediateFlowVisible)
    }

    @Test
    fun newerVersionWithoutForcedMinimumStartsUpdateFlow() {
        // With no minimum stored, the newer version alone decides: no dialog appears, and Play's
        // immediate flow starts instead.
        val (dialog, play) = check()
        assertFalse(dialog)
        assertTrue(play.isImmediateFlowVisible)
    }
}
