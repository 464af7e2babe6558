/*
 * A Robolectric shadow replaces Play's AppUpdateManagerFactory, so the app's update check gets a
 * FakeAppUpdateManager that offers version 40 as an immediate update. Onboarding is accepted and a
 * forced minimum of 30 is stored. The main screen must then show Update required. Update must fire
 * the store page intent, and Close must remove the dialog.
 */
package app.settings.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.Host

/**
 * The main screen's update check with Play's own fake update manager in place of the store: a
 * forced minimum above the app's version shows the force-update dialog, whose update button opens
 * the store page and whose close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ForceUpdateDialogTest.PlayFake::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class ForceUpdateDialogTest {
    /**
     * The shadow's create takes the place of the factory's static method. Robolectric applies it
     * only because the Config lists the package as instrumented.
     */
    @Implements(AppUpdateManagerFactory::class)
    class PlayFake {
        companion object {
            @JvmStatic @Implementation
            fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply { setUpdateAvailable(40, AppUpdateType.IMMEDIATE) }
        }
    }

    @Test
    fun forcedUpdateDialogOpensStoreAndCloses() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.setPref("MinForceCustomVersionCode", "30")
        host.launch(host.launcherIntent())
        assertTrue(host.settleUntil(5000) { "Update required" in host.screenTexts() })

        assertTrue(host.click("Update"))
        host.settle(1000)
        // The store URL is built from the running app's package name, so the check holds for
        // whatever id the test build carries.
        assertEquals("https://play.google.com/store/apps/details?id=${host.app.packageName}", host.firedIntents.last().dataString)

        assertTrue(host.click("Close"))
        host.settle()
        assertFalse("Update required" in host.screenTexts())
    }
}
