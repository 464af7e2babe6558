package effects

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The duplicate-video screen's first-composition effect: when a trash move, or a restore of
 * pending files, still runs in its service as the screen opens, the user is told that cleaning is
 * in progress. [completion] is the compiled frame's parent continuation; LaunchedEffect passes none.
 */
class PendingItemsEffect(
    private val pendingTrash: State<Any?>,
    private val pendingRestore: State<Any?>,
    private val preferences: AppPreferences,
    private val context: Context,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val restoring = pendingRestore.value == true && preferences.getPendingItems(context).isNotEmpty()
        if (pendingTrash.value == true || restoring) {
            Toast.makeText(context, context.getString(R.string.cleaning_is_in_progress), Toast.LENGTH_SHORT).show()
        }
    }
}
