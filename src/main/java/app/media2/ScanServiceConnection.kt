/*
 * Binds the UI to the image scan service and runs one kind of scan inside it. When the bind
 * completes, onServiceConnected takes the service from its binder and points the service back at
 * this connection. It then starts the service as a foreground service on API 26+ unless a scan is
 * running, a stop was requested, or an instance is already running in the foreground. Below API 26
 * it starts the service as a plain service. startScan chooses a scan class from scanType and runs
 * it on the IO dispatcher in the service's lifecycleScope, passing it the shared flows, Compose
 * states and lists that the screen observes. startScan does nothing until a bind has set
 * scanService, so it must be called after onServiceConnected.
 */
package app.media2

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.item.CheckedItem
import app.item.ImageFile
import app.item.MainClass
import app.item.ScanType
import app.scan.DocumentScanContinuation
import app.scan.DuplicateScanWorker
import app.scan.ImageScanTask
import app.scan.MediaScanContinuation
import app.scan.MediaScanCoroutine
import app.scan.ScanImagesJob
import app.scan.SimilarImageScanCoroutine
import app.scan.VideoScanCoroutine
import app.scan.WhatsAppMediaScanContinuation
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The constructor holds only shared state objects and no logic of its own. The scan classes
 * started from startScan write progress counters, found/completed flags and result lists into
 * these objects, and the screen reads the same instances, so callers must pass the objects the UI
 * is actually observing.
 */
class ScanServiceConnection(
    private val scanType: ScanType,
    private val sh: AppPreferences,
    private val context: Context,
    private val startItemScanGroupBy: MutableStateFlow<Boolean>,
    private val isToShowProgressText: MutableStateFlow<Boolean>,
    private val startItemScanGroupByOther: MutableState<Boolean>,
    private val showLazyItemGrid: MutableState<Boolean>,
    private val currentProgressItemGroupBy: MutableStateFlow<Int>,
    private val totalItemGroupBy: MutableStateFlow<Int>,
    private val isCollectionStarted: MutableState<Boolean>,
    private val isDuplicateItemFoundGroupBy: MutableStateFlow<Boolean>,
    private val _mainListItemGroupBy: SnapshotStateList<MainClass>,
    _mainListItemGroupByPhoto: SnapshotStateList<MainClass>,
    private val similarUnGroupedImages: MutableList<ImageFile>,
    private val deleteListItemGroupBy: SnapshotStateList<CheckedItem>,
    private val _mainListItemGroupByOthers: SnapshotStateList<ImageFile>,
    private val deleteListItemGroupByOthers: SnapshotStateList<ImageFile>,
    private val isScanItemCompletedGroupBy: MutableStateFlow<Boolean>,
    private val mainActivityViewModel: MainViewModel,
    private val isSelectAllCheckBox: MutableState<Boolean>
) : ServiceConnection {

    /**
     * Stays null until onServiceConnected runs, and while it is null startScan has no effect.
     */
    var scanService: ImageScanService? = null

    override fun onServiceConnected(className: ComponentName, binder: IBinder) {
        // The cast throws ClassCastException if the service returns a binder of any other type, so
        // this connection only works with ImageScanService.MyBinder.
        val aBinder = binder as ImageScanService.MyBinder
        scanService = aBinder.imageService
        // Setting this back-reference lets the service reach the connection that bound it.
        scanService?.scanConnection = this
        val intent = Intent(context, ImageScanService::class.java)
        var isServiceRunning = false
        // This probe runs only on API 26+ and only when no scan is in progress. If isScanning is
        // true, isServiceRunning stays false, and the start is then skipped by the isScanning
        // check further down.
        if (ComposeViewHelpers.isApi26OrLater()) {
            var mIsServiceRunning = false
            if (!ImageScanService.isScanning.value) {
                // Look for the service already running in the foreground
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // getRunningServices is given Int.MAX_VALUE so the list is not cut short. The
                // match is on the fully qualified class name, and only an instance running in the
                // foreground counts as already running.
                for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (ImageScanService::class.java.name
                            .equals(service.service.className)
                    ) {
                        if (service.foreground) {
                            mIsServiceRunning = true
                            break
                        }
                    }
                }
                // Worked case: isScanning is false, and the service is listed but not in the
                // foreground, so this stays false and the code below starts it as a foreground
                // service.
                isServiceRunning = mIsServiceRunning
            }
        }
        if (ComposeViewHelpers.isApi26OrLater()) {
            if (!isServiceRunning) {
                // The service is started only when it is idle. A running scan, or a pending stop
                // request, means no new start, so a bind during a scan or during shutdown does not
                // restart the service.
                if (!(ImageScanService.isScanning.value || ImageScanService.stopRequested.value)) {
                    try {
                        // Any exception from the start is printed and not rethrown. In that case
                        // scanService stays set even though the service was not started in the
                        // foreground.
                        ContextCompat.startForegroundService(context, intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } else {
            // Before API 26 the service is started on every connect, with no check of the
            // isScanning or stopRequested flags.
            context.startService(intent)
        }

    }

    /**
     * Empty, so scanService keeps its last value after the service disconnects.
     */
    override fun onServiceDisconnected(className: ComponentName) {

    }

    /**
     * isRunning is set to true before the branch is chosen, for every scan type. Each branch that
     * is shown cancels the job in scanJob and then stores the new one, so scanJob always refers to
     * the most recent launch. That launch runs in the service's lifecycleScope and is cancelled
     * when the service lifecycle is destroyed.
     */
    fun startScan() {
        scanService?.let {
            ImageScanService.isRunning = true
            when (scanType) {
                ScanType.FilterPhotos -> {
                    // cancel() only asks the old coroutine to stop and does not wait for it. The
                    // old job may therefore still be writing to the same shared lists and flows
                    // for a short time while the new job starts.
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // ScanImagesJob writes its grouped results into _mainListItemGroupBy and
                        // its checked items into deleteListItemGroupBy.
                        ScanImagesJob(
                            isToShowProgressText,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            totalItemGroupBy,
                            startItemScanGroupBy,
                            sh,
                            showLazyItemGrid,
                            isCollectionStarted,
                            isSelectAllCheckBox,
                            context,
                            it,
                            _mainListItemGroupBy,
                            deleteListItemGroupBy
                        )
                        .scan()


                    }
                }

                // This is the only branch that also passes similarUnGroupedImages, so images that
                // were scanned but not placed in any group can be collected there.
                ScanType.SimilarPhotos -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // SimilarImageScanCoroutine takes its arguments in a different order from
                        // ScanImagesJob, with the lists first, so copying an argument list between
                        // branches would mix up values of the same type.
                        SimilarImageScanCoroutine(
                            _mainListItemGroupBy,
                            isToShowProgressText,
                            deleteListItemGroupBy,
                            context,
                            isDuplicateItemFoundGroupBy,
                            showLazyItemGrid,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            isCollectionStarted,
                            totalItemGroupBy,
                            it,
                            isSelectAllCheckBox,
                            startItemScanGroupBy,
                            sh,
                            similarUnGroupedImages
                        ).scan()
                    }
                }

                ScanType.Photos -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // MediaScanContinuation takes exactly the same arguments, in the same
                        // order, as ScanImagesJob in the FilterPhotos branch.
                        MediaScanContinuation(
                            isToShowProgressText,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            totalItemGroupBy,
                            startItemScanGroupBy,
                            sh,
                            showLazyItemGrid,
                            isCollectionStarted,
                            isSelectAllCheckBox,
                            context,
                            it,
                            _mainListItemGroupBy,
                            deleteListItemGroupBy
                        )
                        .scan()


                    }
                }

                ScanType.Videos -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // VideoScanCoroutine fills the same MainClass group list and delete list
                        // as the photo branches, so the screen shows photo and video results
                        // through the same state.
                        VideoScanCoroutine(
                            isToShowProgressText,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            totalItemGroupBy,
                            startItemScanGroupBy,
                            sh,
                            showLazyItemGrid,
                            isCollectionStarted,
                            isSelectAllCheckBox,
                            context,
                            it,
                            _mainListItemGroupBy,
                            deleteListItemGroupBy
                        )
                        .scan()


                    }
                }

                ScanType.WPStatuses -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        WhatsAppMediaScanContinuation(
                            isToShowProgressText,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            totalItemGroupBy,
                            startItemScanGroupBy,
                            sh,
                            showLazyItemGrid,
                            isCollectionStarted,
                            isSelectAllCheckBox,
                            context,
                            it,
                            _mainListItemGroupBy,
                            deleteListItemGroupBy
                        )
                    }
                }

                ScanType.WADocs -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        DocumentScanContinuation(
                            isToShowProgressText,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            totalItemGroupBy,
                            startItemScanGroupBy,
                            sh,
                            showLazyItemGrid,
                            isCollectionStarted,
                            isSelectAllCheckBox,
                            context,
                            it,
                            _mainListItemGroupBy,
                            deleteListItemGroupBy
                        )
                    }
                }

                // The Others branch fills the ImageFile lists _mainListItemGroupByOthers and
                // deleteListItemGroupByOthers rather than the MainClass group list.
                ScanType.Others -> {

                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        ImageScanTask(
                            _mainListItemGroupByOthers,
                            isToShowProgressText,
                            context,
                            deleteListItemGroupByOthers,
                            isDuplicateItemFoundGroupBy,
                            showLazyItemGrid,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            isCollectionStarted,
                            totalItemGroupBy,
                            it,
                            isSelectAllCheckBox,
                            startItemScanGroupBy
                        ).scan()
                    }
                }

                ScanType.CopiedVideos -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // DuplicateScanWorker uses the same Others lists as ImageScanTask, but
                        // receives the Compose state startItemScanGroupByOther rather than the
                        // startItemScanGroupBy flow.
                        DuplicateScanWorker(
                            _mainListItemGroupByOthers,
                            isToShowProgressText,
                            context,
                            deleteListItemGroupByOthers,
                            isDuplicateItemFoundGroupBy,
                            showLazyItemGrid,
                            isScanItemCompletedGroupBy,
                            currentProgressItemGroupBy,
                            isCollectionStarted,
                            totalItemGroupBy,
                            it,
                            isSelectAllCheckBox,
                            startItemScanGroupByOther
                        ).scan()
                    }
                }

                ScanType.LargeMediaFiles -> {
                    it.scanJob?.cancel()
                    it.scanJob = it.lifecycleScope.launch(Dispatchers.IO) {
                        // MediaScanCoroutine takes the delete list before the main list, which is
                        // the reverse of the order used by the other MainClass scans. Both are
                        // SnapshotStateList values, so swapping them would still compile.
                        MediaScanCoroutine(
                            isToShowProgressText,
                            startItemScanGroupBy,
                            totalItemGroupBy,
                            currentProgressItemGroupBy,
                            isDuplicateItemFoundGroupBy,
                            isScanItemCompletedGroupBy,
                            sh,
                            isCollectionStarted,
                            showLazyItemGrid,
                            isSelectAllCheckBox,
                            context,
                            it,
                            deleteListItemGroupBy,
                            _mainListItemGroupBy
                        ).scan()
                    }


                }

            }
        }
    }

}
