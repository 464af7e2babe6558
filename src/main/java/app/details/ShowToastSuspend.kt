/*
 * Runs as a coroutine body and shows a long toast with the no_more_data message only if
 * visibleState is true when it runs. The state is read once, so later changes have no effect.
 */
package app.details

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.CoroutineScope

class ShowToastSuspend (
    private val visibleState: MutableState<Boolean>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(visibleState.value){
            Toast.makeText(context,context.resources.getString(R.string.no_more_data),Toast.LENGTH_LONG).show()
        }
    }
}
