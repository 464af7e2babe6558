/*
 * Click handler for dialog buttons. Variants 0 through 8 each log a fixed analytics event through
 * AppUtils.logEvent and then call onDismiss, passing true for odd variants and false for even
 * ones.
 */
package app.screens

import android.content.Context
import app.ui2.UiHelper
import app.ui3.AppUtils

internal class DialogButtonAction(private val context: Context, private val onDismiss: (Boolean) -> Unit, private val variant: Int) : () -> Unit {
  /**
   * The two-argument constructor uses variant 9, which falls into the else branch.
   */
  constructor(context: Context, onDismiss: (Boolean) -> Unit) : this(
    context = context,
    onDismiss = onDismiss,
    variant = 9
  )

  override fun invoke() {
    when (variant) {
      0 -> {
        AppUtils.logEvent(context, "CongratulationDialog_Cancel_Btn_Clk", null)
        onDismiss(false)
      }

      1 -> {
        AppUtils.logEvent(context, "CongratulationDialog_OK_Btn_Clk", null)
        onDismiss(true)
      }

      2 -> {
        AppUtils.logEvent(context, "CongratulationDialog_Cancel_Btn_Clk", null)
        onDismiss(false)
      }

      3 -> {
        AppUtils.logEvent(context, "CongratulationDialog_OK_Btn_Clk", null)
        onDismiss(true)
      }

      4 -> {
        AppUtils.logEvent(context, "DeleteDialog_No_Btn_Clk", null)
        onDismiss(false)
      }

      5 -> {
        AppUtils.logEvent(context, "DeleteDialog_Yes_Btn_Clk", null)
        onDismiss(true)
      }

      6 -> {
        AppUtils.logEvent(context, "PlayStoreRedirect_Dialog_Cancel_Click", null)
        onDismiss(false)
      }

      7 -> {
        AppUtils.logEvent(context, "ReqDataDeleteDialog_OK_Btn_Clk", null)
        onDismiss(true)
      }

      8 -> {
        AppUtils.logEvent(context, "TermsPrivacy_Close_Btn_Clk", null)
        onDismiss(false)
      }

      else -> {
        // Any variant outside 0–8 logs nothing and passes the result of
        // UiHelper.canNavigate(context) to onDismiss.
        onDismiss(UiHelper.canNavigate(context))
      }
    }
  }
}
