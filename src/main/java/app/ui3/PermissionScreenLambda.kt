/*
 * Forwards screen context, navigation, title, orientation, theme, view model, size, colors, state
 * holder and leading and trailing content to c_2.l. Unlike NotiPermissionScreenLambda it carries
 * no mode value. It ends the call with the composer and two flag values worked out from realIndex
 * and actualIndex.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import app.media2.MainViewModel
import com.bumptech.glide.c_2
import d2.NavController
import U3.AppTheme
import e0.ComposableLambdaWrapper
import v4.Function2
import W.Composer
import W.ComposerUtils
import W.StateHolder
import h4.Unit

class PermissionScreenLambda(
    private val context: Context,
    private val activity: Activity,
    private val selectedIndex: Int,
    private val navController: NavController,
    private val title: String,
    private val isLandscape: Boolean,
    private val theme: AppTheme,
    private val mainViewModel: MainViewModel,
    private val expanded: Boolean,
    private val width: Float,
    private val height: Float,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val afterGrantNotiPermission: StateHolder,
    private val leadingContent: ComposableLambdaWrapper,
    private val trailingContent: ComposableLambdaWrapper,
    private val realIndex: Int,
    private val actualIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ): Unit {
        // The lowest bit is set, so a realIndex of 0 becomes 1.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(realIndex or 1)
        // actualIndex is converted without forcing any bit.
        val updateChangedFlags2 = ComposerUtils.updateChangedFlags(actualIndex)
        // The paired Float, Long and content parameters share types, so they must stay in matching
        // order.
        c_2.l(
            context,
            activity,
            selectedIndex,
            navController,
            title,
            isLandscape,
            theme,
            mainViewModel,
            expanded,
            width,
            height,
            backgroundColor,
            contentColor,
            afterGrantNotiPermission,
            leadingContent,
            trailingContent,
            composer,
            updateChangedFlags,
            updateChangedFlags2,
        )
        return Unit
            }
}
