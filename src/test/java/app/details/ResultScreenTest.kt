package app.details

import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.settings.ui.createAppNavController
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.Host

/**
 * The duplicate-photo result screen over the view model's groups (a small group of two copies, a
 * large one of three, every copy but the first preselected as the scan leaves them): tapping files
 * and a group changes the selection summary on the Delete banner, select-all selects every file and
 * then none; the sort sheet orders the groups by size both ways; the preview's "open with" offers
 * the file to other apps and a tap on its path copies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class ResultScreenTest {
    private val host = Host()
    private lateinit var vm: MainViewModel
    private lateinit var files: List<AllFileDetailsData>

    private fun open() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        host.stack.add(controller)
        val activity = controller.get()
        val graph = (activity.application as App).graph
        val factory = HiltViewModelFactory(graph.viewModelKeys, activity.defaultViewModelProviderFactory, graph.viewModelComponentBuilder())
        vm = ViewModelProvider(activity, factory)[MainViewModel::class.java]
        files = listOf("a1" to 1_000L, "a2" to 1_000L, "b1" to 300_000L, "b2" to 300_000L, "b3" to 300_000L).map { (name, size) ->
            val path = java.io.File(host.storage, "$name.png").apply { writeBytes(ByteArray(8)) }.path
            AllFileDetailsData(listType = "ListTypeGroupByPhoto", title_file = "$name.png", path_file = path,
                byteSize = size, fileType = MediaType.IMAGE, selected = mutableStateOf(!name.endsWith("1")))
        }
        vm.photoItemList.add(MainClass("ListTypeGroupByPhoto", 1, files.take(2), 2, mutableStateOf(false), 1_000L))
        vm.photoItemList.add(MainClass("ListTypeGroupByPhoto", 2, files.drop(2), 3, mutableStateOf(false), 300_000L))
        activity.setContent { ResultScreen(vm, createAppNavController(activity), ResultList.photos(vm), 8) }
        host.settle()
    }

    private fun summary() = host.screenTexts().single { it.startsWith("( ") }

    @Test
    fun filesGroupsAndAllChangeTheSelectionSummary() {
        open()
        assertEquals("( 3 files selected, 601 kB )", summary())
        assertTrue(host.click("b3.png"))
        host.settle(200)
        assertEquals("( 2 files selected, 301 kB )", summary())
        assertTrue(host.click("#2"))
        host.settle(200)
        assertEquals("( 3 files selected, 601 kB )", summary())
        assertTrue(host.click("Select All"))
        host.settle(200)
        assertEquals(5, files.count { it.selected.value })
        assertTrue(host.click("Select All"))
        host.settle(200)
        assertEquals(0, files.count { it.selected.value })
    }

    @Test
    fun sortingBySizePutsTheLargerGroupFirstAndReverses() {
        open()
        fun order() = vm.photoItemList.map { it.group }
        for (expected in listOf(listOf(2, 1), listOf(1, 2))) {
            assertTrue(host.click("Sort"))
            host.settle(200)
            // Size, descending first; a tap on the chosen key then turns its direction.
            assertTrue(host.click("Size \u2193"))
            assertTrue(host.click("OK"))
            host.settle(500)
            assertEquals(expected, order())
        }
    }

    @Test
    fun previewOpensTheFileAndCopiesItsPath() {
        open()
        assertTrue(host.click("Preview"))
        host.settle(300)
        assertTrue(host.click("Open"))
        host.settle(500)
        val chooser = host.firedIntents.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW to "image/png", view.action to view.type)
        assertTrue(host.click(files[0].path))
        host.settle(200)
        val clipboard = host.app.getSystemService(ClipboardManager::class.java)
        assertEquals(files[0].path, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied successfully", ShadowToast.getTextOfLatestToast())
    }
}
