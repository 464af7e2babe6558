package app.media2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.details.ResultList
import app.details.refreshResultSummary
import app.details.selectResultGroup
import app.details.selectResultFile
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The shared MainViewModel, made as the screens get it (Hilt's factory over the application's
 * graph): selecting files of a duplicate-photo group publishes their count and size, and clearing
 * the selection takes them back out.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelSelectionTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val vm = (activity.application as App).graph.let { graph ->
        ViewModelProvider(activity, HiltViewModelFactory(graph.viewModelKeys, activity.defaultViewModelProviderFactory, graph.viewModelComponentBuilder()))[MainViewModel::class.java]
    }

    @Test
    fun selectionSummaryFollowsTheSelectedFiles() {

        val files = listOf(1_500_000L, 2_500_000L, 700_000L).mapIndexed { i, size ->
            AllFileDetailsData(listType = "ListTypeGroupByPhoto", path_file = "/sdcard/DCIM/p$i.jpg", byteSize = size)
        }
        val group = MainClass("ListTypeGroupByPhoto", 0, files, 2, mutableStateOf(false), 1_500_000L)
        vm.photoItemList.add(group)
        val list = ResultList.photos(vm)
        vm.refreshResultSummary(activity, list)

        vm.selectResultFile(activity, list, group, files[0], true)
        vm.selectResultFile(activity, list, group, files[1], true)
        assertEquals("2 files selected, 4.0 MB", MainViewModel.pendingTitle.value)
        assertEquals("2 files selected ( 4.0 MB ) ", MainViewModel.pendingSubtitle.value)
        assertEquals(4_000_000L, MainViewModel.minimumFreeSpace.value)
        assertTrue(MainViewModel.isSelectionActive.value && MainViewModel.isAnyItemSelected.value)
        assertFalse(vm.isAllItemsSelected.value || group.selectedGroup.value)

        vm.selectResultGroup(activity, list, group, false)
        assertEquals("0 files selected", MainViewModel.pendingTitle.value)
        assertEquals(0L, MainViewModel.minimumFreeSpace.value)
        assertFalse(MainViewModel.isSelectionActive.value || MainViewModel.isAnyItemSelected.value)
        assertTrue(files.none { it.selected.value } && vm.photoGroupTypeList.isEmpty())
    }

    /** The preview pager's check mark on a blurry photo (item type ExcludedItem) selects it. */
    @Test
    fun blurryPreviewSelectsThePhoto() {
        val file = AllFileDetailsData(listType = "ListTypeGroupByBlurry", path_file = "/sdcard/DCIM/b.jpg", byteSize = 300L)
        val group = MainClass("ListTypeGroupByBlurry", 1, listOf(file), 1, mutableStateOf(false), 300L)
        vm.setItemSelected(true, file, group, activity, ItemCallbacks.ExcludedItem)
        assertTrue(file.selected.value && group.selectedGroup.value)
        assertEquals("1 files selected, 300 B", MainViewModel.pendingTitle.value)
    }
}
