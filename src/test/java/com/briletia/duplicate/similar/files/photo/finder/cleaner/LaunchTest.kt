/*
 * One Host runs three launches in order. A fresh launch lands on GDPRActivity, and Accept stores
 * the onboarding flag and opens MainFinalActivity. After closing all, a second launch must leave
 * MainFinalActivity alone on the stack. A third launch with a view intent must put the link's last
 * path segment into the screenID extra.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.content.Intent
import android.net.Uri
import app.ui3.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/**
 * The launch path: a fresh start shows the onboarding screen, accepting it is stored and opens the
 * main screen, the next start goes straight to the main screen, and a deep link hands its last path
 * segment on as the start screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun onboardingThenMainThenDeepLink() {
        val host = Host()
        host.launch(host.launcherIntent())
        host.settle()
        assertTrue(host.top is GDPRActivity)

        assertTrue(host.click("Accept"))
        host.settle()
        assertTrue(AppPreferences.isOnBoardingAccepted(host.app))
        assertTrue(host.top is MainFinalActivity)

        host.closeAll()
        host.launch(host.launcherIntent())
        host.settle()
        // Comparing the whole stack shows the onboarding activity was skipped, not merely covered.
        assertEquals(listOf(MainFinalActivity::class.java), host.stack.map { it.get().javaClass })

        host.closeAll()
        // The link's last segment, FolderSelectScreen, must arrive as the screenID extra of the
        // activity that ends on top.
        host.launch(host.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("myappdfr://customnotidfr/FolderSelectScreen")))
        host.settle()
        assertEquals("FolderSelectScreen", host.top!!.intent.getStringExtra("screenID"))
    }
}
