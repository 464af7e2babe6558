/*
 * Composable content lambda whose kind selects one of two bodies, and each body reads the untyped
 * fields as different types. Kind 0 draws a single text label for a promoted app. Any other kind
 * wraps a BottomSheetListContent in a surface coloured with the background of the theme from
 * LocalAppTheme.
 */
package app.screens

import android.content.Context
import app.ads.AppDataHolder
import app.ads.PromoRegistry
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.ValueHolder
import app.compose.internal.composableLambda
import app.compose.material.SurfaceContainer
import app.compose.material.Text
import app.compose.scroll.ListState
import app.compose.text.PlatformTextStyle
import app.compose.text.TextStyle
import app.compose.text.style.TextAlign
import app.resources.stringResource
import app.sheets.BottomSheetListContent
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.util.ComposeViewHelpers
import com.bumptech.glide.d_2
import runtime.end
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

internal class ComposeLambdaContent(private val kind: Int, private val context: Any?, private val appInfo: Any?, private val labels: Any?, private val colors: Any?, private val enabled: Boolean) : (Any?, Composer, Int) -> Unit {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        val composerImpl = composer as ComposerImpl
        // Nothing changed since the last composition: skip
        if ((changed and 0x51) == 16 && composerImpl.skipping) {
          composerImpl.skipToGroupEnd()
          return
        }
        // The installed check and the string lookup sit in their own replaceable group, which is
        // closed by end(false) before Text is called.
        composerImpl.startReplaceGroup(160744953)
        val packageName = (appInfo as AppDataHolder).packageName
        // The label is the first entry of labels when PromoRegistry reports the package installed,
        // and the install_now string resource otherwise; in the installed case labels must have at
        // least one element.
        val text = if (PromoRegistry.isInstalled(context as Context, packageName)) (labels as Array<String>)[0] else stringResource(R.string.install_now, composerImpl)
        composerImpl.end(false)
        // enabled selects the smaller size: 12 sp when true, 15 sp when false.
        val fontSize = ComposeViewHelpers.toSp(if (enabled) 12 else 15)
        val color = (colors as AppTheme).textColor
        val fontFamily = ComposeViewHelpers.fontFamilyOf(d_2.d(R.font.font_regular))
        val style = TextStyle(0L, 0L, null, null, 0L, 0L, PlatformTextStyle(false), 16252927)
        Text(text, null, color, fontSize, null, fontFamily, 0L, null, TextAlign(3), 0L, 2, false, 1, 0, style, composerImpl, 0, 3120, 54706)
      }
      else -> {
        val composerImpl = composer as ComposerImpl
        // Nothing changed since the last composition: skip
        if ((changed and 0x51) == 16 && composerImpl.skipping) {
          composerImpl.skipToGroupEnd()
          return
        }
        val backgroundColor = (composerImpl.consume(LocalAppTheme) as AppTheme).backgroundColor
        // In this branch context must be a ListState, appInfo a List, labels a ValueHolder and
        // colors a BottomSheetCallbacks, or the casts throw ClassCastException.
        val content = BottomSheetListContent(context as ListState, appInfo as List<*>, labels as ValueHolder, enabled, colors as BottomSheetCallbacks)
        SurfaceContainer(null, null, backgroundColor, 0L, 0f, 0f, null, composableLambda(-116284744, content, composerImpl), composerImpl, 12582912, 123)
      }
    }
  }
}
