/*
 * Refreshes the view model's storage totals from a lifecycle observer callback, reading filesystem
 * stats for the external storage root.
 */
package navigation

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.Lifecycle
import app.media2.MainViewModel

/**
 * The navigation host's lifecycle observer ([kind] 0): on each resume it refreshes the device's
 * total and free storage in the view model (the storage card and the free-space check of the
 * trash move read them), since files may have changed while the app was away.
 */
class ViewModelLifecycleListener(private val viewModel: MainViewModel, private val kind: Int) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        check(kind == 0) { "unknown lifecycle listener $kind" }
        // Every event except ON_RESUME is ignored, so the stats are read once per resume.
        if (event != Lifecycle.Event.ON_RESUME) return
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        viewModel.totalDeviceSize.value = stat.totalBytes
        // availableBytes counts only the blocks usable by the app, which can be fewer than the raw
        // free blocks.
        viewModel.freeDeviceSize.value = stat.availableBytes
    }
}
