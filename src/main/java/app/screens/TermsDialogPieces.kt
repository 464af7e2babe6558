/*
 * Pieces of the terms dialog: a close handler that logs an analytics event before reporting
 * "close" to the dialog's callback, and the fixed icon slot for the close button.
 */
package app.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** The terms dialog's close button ([kind] 8): logged, then the dialog is told to close ([onOptionSelected] "close"). */
class OptionClickLambda(
    private val context: Context,
    private val onOptionSelected: (String) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The event is logged before the callback runs, so the click is recorded even if closing
        // throws.
        AppUtils.logAnalyticsEvent(context, "TermsPrivacy_Close_Btn_Clk", null)
        // The dialog reacts to the literal string "close".
        onOptionSelected("close")
    }
}

/** The terms dialog's fixed slots. */
object TermsDialogSlots {
    /** The close button's white × icon. */
    val iconButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
    }
}
