/*
 * The ad dialog's content as a callable composable body: invoke checks the kind and composes the
 * card through composeWith, using the composer and changed flags it receives. The card holds a
 * top-end close button, which calls setShowDialog(false), and holds the ad slot when showAd is
 * set. isTablet and isLandscape decide size and layout, and the colors come as packed Longs from
 * AppColors.
 */
package dialogs

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.showAdOrPlaceholder
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith
import theme.AppColors

/**
 * The ad dialog's card ([kind] 1): a close button (larger on tablets, [isTablet]: the dialog's
 * com.bumptech.glide.d_2.v check), and the native ad (the house ad while none is loaded) when
 * [showAd]; landscape lays the card out compact and narrower. Closing calls [setShowDialog] with
 * false.
 */
class AdDialogBody(
    private val isTablet: Boolean,
    private val showAd: Boolean,
    private val colors: AppColors,
    private val context: Context,
    private val activity: Activity,
    private val isLandscape: Boolean,
    private val setShowDialog: (Boolean) -> Unit,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Called by the composer with its changed flags; only kind 1 is handled.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any other kind throws IllegalStateException before anything is composed.
        check(kind == 1) { "unknown ad dialog body $kind" }
        composeWith(composer, changed) { Card() }
    }

    @Composable
    private fun Card() {
        // The background is stored as a packed Long and turned back into a Color; toULong keeps
        // the bits unchanged.
        val background = Color(colors.background.toULong())
        // The card's width is capped at 420 dp in landscape and 560 dp otherwise, and it fills
        // less when the window is narrower. It then gets 16 dp rounded corners and 12 dp of
        // padding.
        Column(
            Modifier.widthIn(max = if (isLandscape) 420.dp else 560.dp).fillMaxWidth()
                .background(background, RoundedCornerShape(16.dp)).padding(12.dp)
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                // The close button's touch area is 56 dp on tablets and 48 dp elsewhere.
                IconButton(onClick = { setShowDialog(false) }, modifier = Modifier.size(if (isTablet) 56.dp else 48.dp)) {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = stringResource(R.string.close),
                        tint = Color(colors.iconColor.toULong()),
                    )
                }
            }
            if (showAd) {
                // With showAd false, the card shows only the close button.
                showAdOrPlaceholder(context, activity, isLandscape)
            }
        }
    }
}
