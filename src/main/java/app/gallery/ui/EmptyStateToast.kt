/*
 * Shows the manually_exclude_folders string as a long toast in two cases: when showFlag is true,
 * or when hasFlag is true and the preferences hold at least one excluded image type index. The
 * preferences are not read when showFlag is already true.
 */
package app.gallery.ui

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import androidx.compose.runtime.MutableState as W_2
import android.content.Context
import android.widget.Toast
import app.ui3.AppPreferences
import kotlinx.coroutines.CoroutineScope

class EmptyStateToast(
    private val showFlag: W_2<Boolean>,
    private val hasFlag: W_2<Boolean>,
    private val repository: AppPreferences,
    private val context: Context,
) {
    suspend operator fun CoroutineScope.invoke() {
        if (showFlag.value || (hasFlag.value && repository.getExcludeImgTypeIndices(context).isNotEmpty())) {
            val message = context.resources.getString(R.string.manually_exclude_folders)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
