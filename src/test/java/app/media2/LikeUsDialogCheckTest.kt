package app.media2

import androidx.activity.ComponentActivity
import app.ui.UiHelpers
import app.ui3.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The like-us rule: from the second start of the app, once a counted event (a permanent delete)
 * happened, the dialog is due; answering "not really" keeps it away afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class LikeUsDialogCheckTest {
    @Test
    fun dialogDueAfterSecondStartAndEventUntilUnhappy() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = AppPreferences
        val viewModel = UpdateViewModel()
        prefs.increaseLaunchCount(activity)
        prefs.initPreferences(activity)
        prefs.prefs!!.edit().putLong("LikeUsEventCount", 1L).commit()

        runBlocking { LikeUsDialogCheck(viewModel, activity).run() }
        assertFalse("first start", viewModel.showDialogFlow.value)

        prefs.increaseLaunchCount(activity)
        runBlocking { LikeUsDialogCheck(viewModel, activity).run() }
        assertTrue(viewModel.showDialogFlow.value)

        UiHelpers.resetUnhappyCounters(prefs, activity, viewModel)
        assertFalse(viewModel.showDialogFlow.value)
        runBlocking { LikeUsDialogCheck(viewModel, activity).run() }
        assertFalse(viewModel.showDialogFlow.value)
    }
}
