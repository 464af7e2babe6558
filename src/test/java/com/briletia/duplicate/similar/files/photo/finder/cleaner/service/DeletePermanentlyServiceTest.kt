/*
 * Deletes recycle-bin files permanently without opening the bin's screen. Two 200-byte files are
 * written to the .RecycleBin folder under filesDir and given RecycleBinFile rows.
 * RecycleBinViewModel is built with the app graph's Hilt factory and selects every row. The
 * service is then bound through DeletePermanentlyServiceConnection, which gets the view model's
 * lists and flags. The test waits for the files to vanish and for the service's deleting flag to
 * drop, then reads the table, the notifications and the first-clean preference.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.item.MediaType
import app.item.RecycleBinFile
import app.media2.DeletePermanentlyServiceConnection
import app.media2.RecycleBinViewModel
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Host
import java.io.File

/**
 * Delete permanently from the recycle bin: the bin's selected files, bound to DeletePermanentlyService
 * as the bin's confirm dialog binds it, leave the bin folder and their RecycleBinFile rows, the
 * summary notification counts them, and the first clean is flagged.
 */
@RunWith(RobolectricTestRunner::class)
class DeletePermanentlyServiceTest {
    @Test
    fun selectedBinFilesAreDeletedWithTheirRows() {
        val host = Host()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val graph = (activity.application as App).graph
        val bin = File(activity.filesDir, ".RecycleBin").apply { mkdirs() }
        // Creates 101.png and 102.png at 200 bytes each, matching the size recorded in their rows.
        val files = (1..2).map { File(bin, "10$it.png").apply { writeBytes(ByteArray(200)) } }
        // The rows must exist before the view model reads them back.
        runBlocking {
            files.forEach { f ->
                graph.myDatabaseDao.get().insert(RecycleBinFile(0L, f.name, MediaType.IMAGE, "/sdcard/DCIM/${f.name}", f.path, 200L, 1L))
            }
        }
        // Built through the app's own graph, so the view model reads the same database the rows
        // were inserted into.
        val factory = HiltViewModelFactory(graph.viewModelKeys, activity.defaultViewModelProviderFactory, graph.viewModelComponentBuilder())
        val vm = ViewModelProvider(activity, factory)[RecycleBinViewModel::class.java]
        // Selects every row in the bin, which here means both files.
        vm.selectedItems.addAll(runBlocking { graph.myDatabaseDao.get().getAll() })

        val connection = DeletePermanentlyServiceConnection(
            activity, vm.selectedItems, vm.trashItems, vm.imageItems, vm.videoItems, vm.audioItems, vm.documentItems,
            vm.apkItems, vm.otherItems, vm.selectedCount, vm.selectedSize, vm.isProcessing, vm.isDeleting, vm,
        )
        activity.bindService(Intent(activity, DeletePermanentlyService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Waits up to 20 s until both files are gone and the service no longer reports deleting.
        assertTrue(host.settleUntil(20000) { files.none { it.exists() } && !DeletePermanentlyService.deleting.value })

        // Counts the rows with plain SQL rather than through the DAO.
        val rows = graph.appDatabase.get().openHelper.readableDatabase.query("SELECT COUNT(*) FROM RecycleBinFile").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, rows)
        // The text's count matches the two selected files.
        assertTrue(host.notifications().any { it.extras.getString("android.text").orEmpty().startsWith("2 files deleted") })
        // The clean is recorded for the day-1 notification (FirstCleanFlagJob).
        assertTrue(AppPreferences.instance.isFirstTimeCleanedForDay1(activity))
    }
}
