/*
 * Supplies RowScope content. Unless the masked changed flags equal 16 while the composer is
 * skipping, it acts only when isSelected is true and settingsHelper.isNetworkConnected returns
 * false. In that case it builds a kind-0 RemoveAdsClickAction and passes it with currentTheme to
 * c_2.x.
 */
package app.settings

import E.RowScope
import W.Composer
import W.MutableState
import android.content.Context
import com.bumptech.glide.c_2
import app.ui3.AppPreferences
import app.media2.MainViewModel
import theme.AppTheme

class TopAppBarLambda(
    private val settingsHelper: AppPreferences,
    private val context: Context,
    private val currentTheme: AppTheme,
    private val isSelected: MutableState<Boolean>,
    private val isBilling: MutableState<Boolean>,
    private val mainActivityViewModel: MainViewModel,
    private val isNotBilling: MutableState<Boolean>
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isSelected.value) {
            if (!settingsHelper.isNetworkConnected(context)) {
                // A new action is built on each such composition; kind 0 makes it log the toolbar
                // remove-ads event.
                val removeAdsClick = RemoveAdsClickAction(context, isBilling, mainActivityViewModel, isNotBilling, 0)
                c_2.x(currentTheme, removeAdsClick, composer, 0)
            }
        }
    }
}
