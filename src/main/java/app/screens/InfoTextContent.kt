/*
 * Restart lambda that recomposes InfoDialog with the captured title, texts, modifiers, colours,
 * flags and dismiss callback.
 */
package app.screens

import app.compose.Composer
import app.compose.ui.Modifier
import app.compose.updateChangedFlags
import app.dialogs.InfoDialog

internal class InfoTextContent(
  private val title: String?,
  private val infoText: String,
  private val checked: Boolean,
  private val subtitle: String?,
  private val label: String?,
  private val modifier: Modifier,
  private val okOpenTrashModifier: Modifier,
  private val textColor: Long,
  private val backgroundColor: Long,
  private val enabled: Boolean,
  private val showClose: Boolean,
  private val onDismiss: ((Boolean) -> Unit)?,
  private val paddingStart: Int,
  private val paddingEnd: Int,
  private val paddingTop: Int
) : (Composer, Int) -> Unit {
  /**
   * paddingStart, paddingEnd and paddingTop fill the three trailing integer arguments of
   * InfoDialog, and the first has its lowest bit set so that the call is treated as forced.
   */
  override fun invoke(composer: Composer, changed: Int) {
    InfoDialog(
      title,
      infoText,
      checked,
      subtitle,
      label,
      modifier,
      okOpenTrashModifier,
      textColor,
      backgroundColor,
      enabled,
      showClose,
      onDismiss,
      composer,
      updateChangedFlags(paddingStart or 1),
      updateChangedFlags(paddingEnd),
      paddingTop
    )
  }
}
