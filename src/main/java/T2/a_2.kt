package T2

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** androidx.work.impl.foreground.SystemForegroundDispatcher's statics under R8's name. */
object a_2 {
    /** SystemForegroundDispatcher.createStartForegroundIntent(context, id, info). */
    @JvmStatic
    fun a(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
