/*
 * Forwards screen context, navigation, title, orientation, theme, view model, size, colors,
 * leading and trailing content and a state holder to c_2.m. Two flag values are worked out from
 * realIndex and actualIndex on each call and are placed after the composer.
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

class NotiPermissionScreenLambda(
    private val context: Context,
    private val activity: Activity,
    private val selectedIndex: Int,
    private val navController: NavController,
    private val title: String,
    private val isLandscape: Boolean,
    private val theme: AppTheme,
    private val mainViewModel: MainViewModel,
    private val mode: Int,
    private val expanded: Boolean,
    private val width: Float,
    private val height: Float,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val leadingContent: ComposableLambdaWrapper,
    private val trailingContent: ComposableLambdaWrapper,
    private val afterGrantNotiPermission: StateHolder,
    private val realIndex: Int,
    private val actualIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Setting the lowest bit turns an even realIndex such as 8 into 9 and leaves an odd one
        // unchanged.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(realIndex or 1)
        // actualIndex goes through with its bits left as they are.
        val updateChangedFlags2 = ComposerUtils.updateChangedFlags(actualIndex)
        // Here mode sits between mainViewModel and expanded. Adjacent parameters share types:
        // width and height are both Float, the two colors are both Long, and both contents are
        // wrappers. A swapped pair would still compile.
        c_2.m(
            context,
            activity,
            selectedIndex,
            navController,
            title,
            isLandscape,
            theme,
            mainViewModel,
            mode,
            expanded,
            width,
            height,
            backgroundColor,
            contentColor,
            leadingContent,
            trailingContent,
            afterGrantNotiPermission,
            composer,
            updateChangedFlags,
            updateChangedFlags2,
        )
        return Unit
    }
}
