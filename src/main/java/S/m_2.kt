/*
 * Forwards two app-bar composables through Mangled. a passes every argument and both masks
 * through. c drops the scroll behavior and replaces the caller's mask with a fixed one.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package S

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/**
 * material3 app bars: a = TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets,
 * colors, scrollBehavior) with its masks; c = CenterAlignedTopAppBar without a scroll behavior, with the
 * default mask R8 folded into that copy (modifier, expandedHeight, windowInsets, scrollBehavior default).
 */
object m_2 {
    @JvmStatic
    fun a(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Mask positions follow a's parameter order, so bit 7 is scrollBehavior and bit 4 is
        // expandedHeight.
        Mangled.call(
            "androidx.compose.material3.AppBarKt", "TopAppBar-GHTll3U", title, modifier, navigationIcon, actions,
            expandedHeight, windowInsets, colors, scrollBehavior, composer, changed, defaults,
        )
    }

    @JvmStatic
    fun c(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int,
    ) {
        // null fills the scrollBehavior slot. The mask 2+16+32+128 = 178 sets bits 1, 4, 5 and 7,
        // so modifier, expandedHeight, windowInsets and the null are all replaced by defaults.
        // Only title, navigationIcon, actions and colors take effect.
        Mangled.call(
            "androidx.compose.material3.AppBarKt", "CenterAlignedTopAppBar-GHTll3U", title, modifier, navigationIcon,
            actions, expandedHeight, windowInsets, colors, null, composer, changed,
            (1 shl 1) or (1 shl 4) or (1 shl 5) or (1 shl 7),
        )
    }
}
