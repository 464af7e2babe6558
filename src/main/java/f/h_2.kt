package f

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.ProvidableCompositionLocal

/** androidx.activity.compose.LocalActivityKt under R8's name: `a` is LocalActivity. */
object h_2 {
    @JvmStatic
    val a: ProvidableCompositionLocal<Activity?>
        get() = LocalActivity
}
