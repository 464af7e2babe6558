package common

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.details.ResultPreview
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import runtime.composeWith

/** Screens and effects shared by the result screens and the app's root, as compiled code calls them. */
object CommonScreens {
    /**
     * The preview pager over the files of the group [group] holds, opened at [file]
     * (app.details.ResultPreview); [type] is the media kind of the files (the pager shows each
     * file's picture or video frame). Bits of [default]: none of the parameters has a default.
     */
    @JvmStatic
    fun mediaPreviewDialog(
        group: androidx.compose.runtime.MutableState<*>,
        file: AllFileDetailsData,
        viewModel: MainViewModel,
        type: MediaType,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer, changed) {
        val files = group.value as MainClass
        ResultPreview(files, files.list.indexOf(file).coerceAtLeast(0), viewModel, onDismiss)
    }

    /** Colors the status and navigation bars with the app theme (SystemBarColors). */
    @JvmStatic
    fun systemBarEffect(changed: Int, composer: Composer) = composeWith(composer, changed) { SystemBarColors() }
}

/**
 * Paints the window's status and navigation bars in the app theme's colors, with dark or light
 * bar icons to match.
 */
@Composable
fun SystemBarColors() {
    val view = LocalView.current
    val colors = LocalAppTheme.current
    if (view.isInEditMode) return
    val status = colors.statusBarColor
    val navigation = colors.navigationColor
    SideEffect {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val window = (context as? Activity)?.window ?: return@SideEffect
        @Suppress("DEPRECATION")
        window.statusBarColor = status.toArgb()
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigation.toArgb()
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = status.luminance() > 0.5f
        controller.isAppearanceLightNavigationBars = navigation.luminance() > 0.5f
    }
}
