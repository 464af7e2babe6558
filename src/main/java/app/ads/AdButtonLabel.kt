/*
 * Draws the label of an ad's action button as a row-scoped composable. The text is open_app when
 * AdUtils.isActive reports the view model's status as active, otherwise install_now. The font size
 * comes from AdDialogComposables when it is 0 and from ClickActions otherwise.
 */
package app.ads

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class AdButtonLabel(
    private val context: Context,
    private val MutableFlow: MainViewModel,
    private val it: Int
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, int: Int) {
        // Returns without drawing anything when the masked change flags equal 16 and the composer
        // allows skipping.
        if (int and 0x51 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composeWith(composer, 0) {
        val text = if (AdUtils.isActive(context, MutableFlow.status)) {
            stringResource(R.string.open_app)
        } else {
            stringResource(R.string.install_now)
        }

        val fontSize = if (this.it == 0) {
            AdDialogComposables.buttonTextSize
        } else {
            ClickActions.buttonTextSize
        }

        Text(
            text = text,
            color = q0.p_2.f,
            fontSize = fontSize
        )
        }
    }
}
