/*
 * Passes theme, padding values and device configuration, together with screen, navigation, size,
 * color and content data, to c_2.k, followed by the Composer it receives. Only one flag value is
 * produced, from realIndex, so c_2.k gets a single flag argument after the composer.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import app.media2.MainViewModel
import com.bumptech.glide.c_2
import d2.NavController
import E.PaddingValues
import U3.AppTheme
import e0.ComposableLambdaWrapper
import v4.Function2
import W.Composer
import W.ComposerUtils
import W.StateHolder
import h4.Unit

class PaddingScreenLambda(
    private val theme: AppTheme,
    private val paddingValues: PaddingValues,
    private val configuration: Configuration,
    private val context: Context,
    private val activity: Activity,
    private val selectedIndex: Int,
    private val navController: NavController,
    private val title: String,
    private val isLandscape: Boolean,
    private val mainViewModel: MainViewModel,
    private val mode: Int,
    private val expanded: Boolean,
    private val width: Float,
    private val height: Float,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val afterGrantNotiPermission: StateHolder,
    private val leadingContent: ComposableLambdaWrapper,
    private val trailingContent: ComposableLambdaWrapper,
    private val realIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int): Unit {
        // The lowest bit is forced on: realIndex 2 gives 3, and 3 stays 3.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(realIndex or 1)
        // Here afterGrantNotiPermission comes before leadingContent and trailingContent, which
        // differs from the order used for c_2.m and c_2.l. Paired Float, Long and content
        // parameters share types, so reordering them would still compile but would swap the
        // values.
        c_2.k(
            theme,
            paddingValues,
            configuration,
            context,
            activity,
            selectedIndex,
            navController,
            title,
            isLandscape,
            mainViewModel,
            mode,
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
        )
        return Unit
    }
}
