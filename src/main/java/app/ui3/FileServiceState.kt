/*
 * Gathers the static checks screens make before starting work. They test whether any of the three
 * file services reports running, show a short toast explaining why a screen stayed shut, and test
 * whether an active connection declares internet capability. The object holds no state of its own,
 * so the methods may be called in any order.
 */
package app.ui3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService

/** App-wide checks made before opening a scan or the trash, and before online actions. */
object FileServiceState {
    /** True when no file service (restore, delete permanently, move to trash) is running. */
    @JvmStatic
    fun isIdle(): Boolean =
        !(RestoreService.isRunning.value as Boolean) &&
            !(DeletePermanentlyService.isRunning.value as Boolean) &&
            !(MoveToTrashService.isRunning.value as Boolean)

    /** Tells the user a cleaning operation is still running (the reason a screen did not open). */
    @JvmStatic
    fun showBusyToast(context: Context) {
        Toast.makeText(context, context.getString(R.string.cleaning_is_in_progress), Toast.LENGTH_SHORT).show()
    }

    /** Whether the device has a network connection that can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Each lookup that yields nothing (no connectivity service, no active network, no
        // capabilities) returns false rather than throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // Only the declared internet capability is tested, not whether the network has been
        // validated as actually reaching the internet.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
