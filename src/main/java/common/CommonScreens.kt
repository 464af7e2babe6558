/*
 * Shows a group's files in a full-screen preview dialog, and tints the system bars from the app
 * theme. Both object members take the caller's composer and run through composeWith.
 * mediaPreviewDialog reads the group, finds where the opened file sits, builds a pager over the
 * files, and chooses list-style or grid-style preview content by media type. SystemBarColors reads
 * the theme during composition and writes it to the hosting Activity's window after each
 * composition.
 */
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
import android.content.res.Configuration
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.details.ResultList
import app.item.ItemCallbacks
import app.settings.ui.ContextAction
import app.ui3.PreviewGridContent
import app.ui3.PreviewListContent
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.uncheckedCast
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import runtime.composeWith

/** Screens and effects shared by the result screens and the app's root, as compiled code calls them. */
object CommonScreens {
    /**
     * The preview of the files of the group [group] holds, opened at [file], in a dialog that
     * [onDismiss] closes: the card PreviewListContent for audios and documents, PreviewGridContent
     * for the pictures and videos ([type]), each with its pager, the file's selection and "open
     * with" (ContextAction 3). [default] has no bits: none of the parameters has a default.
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
        val context = LocalContext.current
        val theme = LocalAppTheme.current as app.theme.AppTheme
        // group must hold a MainClass. Its list is both the pager's page source and the list that
        // is searched for file.
        val files = (group.value as MainClass).list
        // indexOf returns −1 when file is not in the list, so the clamp opens the pager on page 0
        // instead. The page count is read from files.size each time it is asked for.
        val pager = rememberPagerState(files.indexOf(file).coerceAtLeast(0)) { files.size }
        // The thumbnail type forces the THUMBNAILS item type. Every other type takes the item type
        // of the ResultList that matches the group's listType.
        val itemType = if (type == MediaType.THUMBNAILS) ItemCallbacks.THUMBNAILS else ResultList.of(viewModel, (group.value as MainClass).listType).itemType
        // The flat lists select through their own lists; the groups through the group.
        val selection = if (itemType == ItemCallbacks.BLURRY || itemType == ItemCallbacks.THUMBNAILS) null else uncheckedCast<MutableState<Boolean>>(group)
        // Videos get the videos icon, and every other type, audio and documents included, gets the
        // photos icon.
        val icon = if (type == MediaType.VIDEO) R.drawable.ic_home_videos else R.drawable.ic_home_photos
        // Turning off usePlatformDefaultWidth lets the preview grow past the platform dialog's
        // default width.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            if (type == MediaType.AUDIO || type == MediaType.DOCUMENT) {
                // The preview builders return a composable lambda, so it is called here with the
                // current composer and a changed mask of 0. Without that call nothing would be
                // drawn.
                PreviewListContent(16f, theme, files, pager, icon, context, selection, viewModel, itemType, file, ContextAction(context, 3))
                    .invoke(currentComposer, 0)
            } else {
                // The grid preview alone is told the orientation, and this value is read again
                // whenever the configuration changes.
                val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                PreviewGridContent(16f, theme, landscape, files, pager, icon, context, selection, viewModel, itemType, file, ContextAction(context, 3))
                    .invoke(currentComposer, 0)
            }
        }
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
    // Preview tools have no real window, so the function stops before scheduling any window
    // change.
    if (view.isInEditMode) return
    val status = colors.statusBarColor
    val navigation = colors.navigationColor
    // SideEffect runs after every successful composition. A theme change therefore reaches the
    // window on the next composition.
    SideEffect {
        var context = view.context
        // The view's context may be wrapped, for example by a theme wrapper. The loop unwraps base
        // contexts until it reaches an Activity or runs out of wrappers.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // With no Activity found there is no window to color, so the effect does nothing.
        val window = (context as? Activity)?.window ?: return@SideEffect
        @Suppress("DEPRECATION")
        window.statusBarColor = status.toArgb()
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigation.toArgb()
        val controller = WindowCompat.getInsetsController(window, view)
        // Bars brighter than half luminance get dark icons. For example, white bars (luminance
        // 1.0) get dark icons, and black bars (luminance 0.0) get light ones.
        controller.isAppearanceLightStatusBars = status.luminance() > 0.5f
        controller.isAppearanceLightNavigationBars = navigation.luminance() > 0.5f
    }
}
