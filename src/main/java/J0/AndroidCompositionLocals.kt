/*
 * Holds Compose's Android composition locals in fields, from which code reads the current
 * configuration, context and view during composition. Each field refers to the library's own local
 * object, so a value provided through the library is read here.
 */
package J0

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Compose UI's Android composition locals (AndroidCompositionLocals_androidKt) under the short
 * names the code reads: `a` LocalConfiguration, `b` LocalContext, `f` LocalView.
 */
object AndroidCompositionLocals {
    @JvmField val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
    @JvmField val f: ProvidableCompositionLocal<View> = LocalView
}
