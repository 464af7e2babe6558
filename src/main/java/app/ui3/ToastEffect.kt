/*
 * Reads the shared Ref holders only when invoked, so values written to them after construction are
 * seen. A non-null result is passed to viewModel.cacheEvictorDelete with 0L, and a true flag shows
 * a long toast with the permission_cannot_be_ok string.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import app.item.CacheEvictorResult
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlin.jvm.internal.Ref

class ToastEffect(
    private val resultRef: Ref.ObjectRef<CacheEvictorResult?>,
    private val settings: Ref.BooleanRef,
    private val context: Context,
    private val viewModel: MainViewModel
) {
    fun invokeSuspend() {
        val result = resultRef.element
        if (result != null) {
            viewModel.cacheEvictorDelete(result, 0L)
        }
        if (settings.element) {
            val message = context.resources.getString(R.string.permission_cannot_be_ok)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
