package app.details

import app.ui3.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host
import java.io.File

/**
 * Folder scan: with duplicates in two folders (600-byte copies in FolderA, 900-byte copies in
 * FolderB), the picker's select-all chooses both and clears them again; with only FolderA chosen
 * then, the choice is saved as SelectedCustomFolderList and the scan (MediaScanCoroutine's
 * MediaStore query by folder and MIME type) shows FolderA's group only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class FolderScanTest {
    @Test
    fun onlyTheChosenFolderIsScanned() {
        val host = Host()
        for ((name, size) in listOf("FolderA" to 600, "FolderB" to 900)) {
            val dir = File(host.storage, name).apply { mkdirs() }
            val bytes = ByteArray(size) { (it * 7 + size).toByte() }
            File(dir, "x.jpg").writeBytes(bytes)
            File(dir, "x_copy.jpg").writeBytes(bytes)
        }
        host.allowAllFilesAccess()
        host.launch(host.launcherIntent())
        host.settle()
        host.click("Accept")
        host.settle(2500)
        assertTrue(host.click("Folder Scan"))
        host.settle()
        // The title bar's checkbox (HomeScreenContent) chooses every folder, and clears them again.
        assertTrue(host.click("Select all folders"))
        host.settle(300)
        assertTrue(host.screenTexts().toString(), "( 2 / 2 )" in host.screenTexts())
        assertTrue(host.click("Select all folders"))
        host.settle(300)
        assertTrue(host.click("FolderA"))
        host.settle(300)
        assertTrue(host.click("( 1 / 2 )"))
        assertEquals(setOf(File(host.storage, "FolderA").path), AppPreferences.prefs!!.getStringSet("SelectedCustomFolderList", null))

        assertTrue(host.settleUntil(20000) { "Delete" in host.screenTexts() })
        val texts = host.screenTexts()
        assertEquals(listOf("#1  Folder Scan"), texts.filter { it.startsWith("#") })
        assertTrue(texts.toString(), "2 · 1.2 kB" in texts)
    }
}
