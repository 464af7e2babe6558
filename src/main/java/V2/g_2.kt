package V2

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/** androidx.work.impl.utils.PackageManagerHelper under R8's name. */
object g_2 {
    /** PackageManagerHelper.setComponentEnabled(context, klass, enabled). */
    @JvmStatic
    fun a(context: Context, klass: Class<*>, enabled: Boolean) =
        PackageManagerHelper.setComponentEnabled(context, klass, enabled)
}
