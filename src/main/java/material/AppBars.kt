/*
 * Draws a material3 top app bar by handing every argument, including the composer and both masks,
 * unchanged to m_2.a.
 */
package material

import S.m_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 TopAppBar called from compiled code with its masks; see S.m_2.a. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object AppBars {
    /**
     * The argument order must match m_2.a exactly, because title, navigationIcon and actions are
     * Any? and nothing checks their types here.
     */
    @JvmStatic
    fun topBar(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer, changed: Int, defaults: Int,
    ) = m_2.a(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer, changed, defaults)
}
