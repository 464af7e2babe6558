/*
 * Checks a move of preselected copies from the photo result list to the recycle bin.
 * PhotoCopiesMove does all the work in its constructor. It writes three identical files, looks up
 * their media ids, puts one group into MainViewModel's photoItemList, calls moveResultsToTrash and
 * settles until TrashMoveState reports finished. The tests then only read the outcome: the files
 * on disk, the bin folder, the RecycleBinFile rows through binRows, the group left on screen and
 * the notifications.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.Manifest
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.details.ResultList
import app.details.TrashMoveState
import app.details.moveResultsToTrash
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Host
import java.io.File

/**
 * Delete on a photo result screen: the preselected copies of a group go through MoveToTrashService
 * (bound as the view model binds it) into the app's recycle-bin folder, leave their folder and the
 * group on screen, and leave one RecycleBinFile row each; the notification counts the files.
 */
@RunWith(RobolectricTestRunner::class)
class MoveToTrashServiceTest {
    @Test
    fun preselectedCopiesMoveToTheRecycleBin() {
        // An empty hash and no lost copy, so both copies should move.
        val move = PhotoCopiesMove("", null)
        val files = move.files

        // copy1 stays because only the items at indexes above 0 were selected.
        assertEquals(listOf(true, false, false), files.map { it.exists() })
        val bin = File(move.activity.filesDir, ".RecycleBin").listFiles()!!.map { it.name }.sorted()
        assertEquals(2, bin.size)
        assertEquals(files.drop(1).map { it.path }, move.binRows().sorted())
        // Only copy1 is left in the group on screen.
        assertFalse(move.vm.photoItemList.flatMap { it.list }.any { it.path != files[0].path })
        assertTrue(move.host.notifications().any { it.extras.getString("android.text").orEmpty().startsWith("2 ") })
    }
}

/**
 * Three equal photos in DCIM/Camera, shown as one group of hash [hash] on the photo result list with
 * the copies (all but the first) preselected, moved to the trash from that list; the copy at [lost]
 * leaves its folder after the scan, before the move.
 */
internal class PhotoCopiesMove(hash: String, lost: Int?) {
    /**
     * The storage and image permissions are granted before the activity or the move reads media.
     */
    val host = Host().apply {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
    }
    val files = File(host.storage, "DCIM/Camera").apply { mkdirs() }.let { dir ->
        (1..3).map { File(dir, "copy$it.png").apply { writeBytes(ByteArray(300) { 7 }) } }
    }
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val graph = (activity.application as App).graph
    /**
     * Built through the app graph's Hilt factory, so it shares the graph's database with binRows.
     */
    val vm = ViewModelProvider(activity, HiltViewModelFactory(graph.viewModelKeys, activity.defaultViewModelProviderFactory, graph.viewModelComponentBuilder()))[MainViewModel::class.java]
    val state: TrashMoveState

    init {
        val ids = HashMap<String, Long>()
        // Maps each file path (_data) to its _id in the host's media provider. getValue below
        // throws if a file has no row.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_data"), null, null, null)!!.use {
            while (it.moveToNext()) ids[it.getString(1)] = it.getLong(0)
        }
        // selected is true for i > 0, so copy2 and copy3 are preselected and copy1 is kept.
        val data = files.mapIndexed { i, f ->
            AllFileDetailsData(listType = "ListTypeGroupByPhoto", title_file = f.name, hashValue_file = hash, path_file = f.path,
                byteSize = f.length(), mediaId = ids.getValue(f.path), fileType = MediaType.IMAGE, selected = mutableStateOf(i > 0))
        }
        // The file is removed after its list entry was built, so the list still holds it with 300
        // bytes, like a copy that has gone since the scan.
        lost?.let { files[it].delete() }
        val group = MainClass("ListTypeGroupByPhoto", 1, data, 3, mutableStateOf(false), 900L)
        vm.photoItemList.add(group)
        val list = ResultList.photos(vm)
        // The move's state is found by the list's type.
        state = TrashMoveState.of(list.listType)

        vm.moveResultsToTrash(activity, AppPreferences, list)
        // Allows up to 20 s for the move to report finished; otherwise the constructor fails the
        // test.
        assertTrue(host.settleUntil(20000) { state.finished.value })
        // The notification is posted to the main thread after the move ends.
        host.settle()
    }

    /** The original paths of the RecycleBinFile rows. */
    fun binRows() = graph.appDatabase.get().openHelper.readableDatabase.query("SELECT fileActualPath FROM RecycleBinFile").use {
        // Reads one path per row until the cursor is exhausted. Row order is the database's, so
        // callers that need an order sort the result.
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }
}
