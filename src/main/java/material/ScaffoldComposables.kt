/*
 * Two badge entries. badge reuses AppCompose.badge, and scaffold passes badge, modifier and
 * content to q_2.b.
 */
package material

import S.q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 badges called from compiled code: badge = Badge without content (AppCompose.badge), scaffold = BadgedBox (S.q_2.b). */
object ScaffoldComposables {
    /**
     * Same contract as AppCompose.badge, which always leaves content to the library default.
     */
    @JvmStatic
    fun badge(modifier: Modifier?, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) =
        AppCompose.badge(modifier, containerColor, contentColor, composer, changed)

    /**
     * Takes no defaults mask, so badge, modifier and content all go to q_2.b as given.
     */
    @JvmStatic
    fun scaffold(badge: Any?, modifier: Modifier?, content: Any?, composer: Composer, changed: Int) =
        q_2.b(badge, modifier, content, composer, changed)
}
