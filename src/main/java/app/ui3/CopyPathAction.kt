/*
 * Copies the current pager page's file path to the clipboard as plain text labelled "Path" and
 * confirms with a short toast; as a no-argument function, an instance can serve directly as a
 * click callback.
 */
package app.ui3

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import app.item.AllFileDetailsData

class CopyPathAction(
    private val context: Context,
    private val items: List<AllFileDetailsData>,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText("Path", items[pagerState.currentPage].path)
        )
        Toast.makeText(context, context.getString(R.string.copied_successfully), Toast.LENGTH_SHORT).show()
    }
}
