/*
 * Draws one row of a lazy list of promoted apps: the row's code picks a tool from PromoRegistry,
 * or its default tool, and shows it as a rounded, elevated card whose body is AppCardContent. A
 * per-row boolean StateHolder is shared with that body and, while it is true, also shows a
 * dismissable data dialog for the tool.
 */
package app.screens

import android.app.Activity
import android.content.Context
import app.ads.PromoRegistry
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.StateHolder
import app.compose.internal.composableLambda
import app.compose.layout.InsetValue
import app.compose.layout.Insets
import app.compose.layout.kind
import app.compose.layout.value
import app.compose.lazy.LazyItemScope
import app.compose.material.Card
import app.compose.material.cardColors
import app.compose.material.cardElevation
import app.compose.shape.roundedCornerShape
import app.compose.ui.Modifier
import app.ui.UiHelpers.ShowDismissableAppDataDialog
import app.state.StateUpdateAction
import app.theme.AppTheme
import com.bumptech.glide.c_2
import runtime.end
import runtime.shouldExecute

internal class AppListItemContent(private val appCodes: List<String>, private val insets: Insets?, private val colors: AppTheme, private val ready: Boolean, private val activity: Activity, private val context: Context, private val labels: Array<String>) : (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    var dirty = changed
    // When the change bits for scope are zero, the composer is asked directly and the answer is
    // folded into dirty; index gets the same treatment below.
    if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changed(scope)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
    }
    // The body is skipped when neither scope nor index changed and skipping is allowed; index must
    // be valid for appCodes or the lookup throws.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      val statusCode = appCodes[index]
      // Each startReplaceGroup here is closed by an end(false) in reverse order, which keeps the
      // composer's group stack balanced.
      composerImpl.startReplaceGroup(-1595789455)
      val tool = PromoRegistry.toolsByCode[statusCode] ?: PromoRegistry.defaultTool
      val showDetails = c_2.d0(arrayOf<Any>(), null, FalseStateProvider.falseState, composerImpl, 3080, 6) as StateHolder
      composerImpl.startReplaceGroup(1333996347)
      if (showDetails.value as Boolean) {
        composerImpl.startReplaceGroup(1334000469)
        val stateChanged = composerImpl.changed(showDetails)
        var onDismiss = composerImpl.rememberedValue()
        // The dismiss callback is rebuilt only when showDetails changes or nothing was remembered
        // yet, so recompositions reuse one instance.
        if (stateChanged || onDismiss == Composer.Empty) {
          onDismiss = StateUpdateAction(showDetails)
          composerImpl.updateRememberedValue(onDismiss)
        }
        composerImpl.end(false)
        ShowDismissableAppDataDialog(tool, onDismiss as (Boolean) -> Unit, composerImpl, 0)
      }
      composerImpl.end(false)

      val insetValue = if (insets != null) InsetValue(insets.value) else null
      // Example: insets present with kind 0 give 10 of horizontal padding; no insets, or any other
      // kind, give 20.
      val horizontalPadding = if (insetValue == null || insetValue.kind != 0) 20f else 10f
      val modifier = androidx.compose.foundation.layout.c_2.n(
        androidx.compose.foundation.layout.a_2.o(
          androidx.compose.foundation.layout.a_2.m(Modifier, horizontalPadding, 0f, 2),
          0f, 0f, 0f, 20f, 7
        ),
        3
      )
      val shape = roundedCornerShape(12)
      val containerColors = cardColors(colors.backgroundColor, 0L, composerImpl, 0, 14)
      val elevation = cardElevation(5f, 62)
      val content = AppCardContent(tool, colors, ready, activity, showDetails, context, labels)
      Card(modifier, shape, containerColors, elevation, null, composableLambda(-1120881313, content, composerImpl), composerImpl, 196608, 16)
      composerImpl.end(false)
    } else {
      composerImpl.skipToGroupEnd()
    }
  }
}
