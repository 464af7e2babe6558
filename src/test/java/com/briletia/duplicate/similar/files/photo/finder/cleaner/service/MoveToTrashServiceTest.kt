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
        val host = Host()
        host.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val dir = File(host.storage, "DCIM/Camera").apply { mkdirs() }
        val files = (1..3).map { File(dir, "copy$it.png").apply { writeBytes(ByteArray(300) { 7 }) } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val graph = (activity.application as App).graph
        val factory = HiltViewModelFactory(graph.viewModelKeys, activity.defaultViewModelProviderFactory, graph.viewModelComponentBuilder())
        val vm = ViewModelProvider(activity, factory)[MainViewModel::class.java]

        val ids = HashMap<String, Long>()
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_data"), null, null, null)!!.use {
            while (it.moveToNext()) ids[it.getString(1)] = it.getLong(0)
        }
        val data = files.mapIndexed { i, f ->
            AllFileDetailsData(listType = "ListTypeGroupByPhoto", title_file = f.name, path_file = f.path, byteSize = f.length(),
                mediaId = ids.getValue(f.path), fileType = MediaType.IMAGE, selected = mutableStateOf(i > 0))
        }
        val group = MainClass("ListTypeGroupByPhoto", 1, data, 3, mutableStateOf(false), 900L)
        vm.photoItemList.add(group)
        val list = ResultList.photos(vm)
        val state = TrashMoveState.of(list.listType)

        vm.moveResultsToTrash(activity, AppPreferences, list)
        assertTrue(host.settleUntil(20000) { state.finished.value })
        // The notification is posted to the main thread after the move ends.
        host.settle()

        assertEquals(listOf(true, false, false), files.map { it.exists() })
        val bin = File(activity.filesDir, ".RecycleBin").listFiles()!!.map { it.name }.sorted()
        assertEquals(2, bin.size)
        val rows = graph.appDatabase.get().openHelper.readableDatabase.query("SELECT fileActualPath FROM RecycleBinFile").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList().sorted()
        }
        assertEquals(files.drop(1).map { it.path }, rows)
        assertFalse(vm.photoItemList.flatMap { it.list }.any { it.path != files[0].path })
        assertTrue(host.notifications().any { it.extras.getString("android.text").orEmpty().startsWith("2 ") })
    }
}
