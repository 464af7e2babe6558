/*
 * Holds four shared composable bodies keyed by an integer id, each an instance of one class whose
 * invoke branches on that id. Ids 0 and 1 and the fallback emit an icon through S.m0_2.a, and id 2
 * emits nothing. Id 3 instead returns a Modifier mirrored for right-to-left layouts, so callers
 * must read the Any result according to the id they used.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.utils.AppComposeUtils.Companion.withNavigationBarPadding
import app.theme.LocalAppColors

@OptIn(InternalComposeApi::class)
class ComposeContentLambda(private val id: Int) : Function3<Any, Composer, Int, Any> {
    /**
     * The companion instances cover ids 0 to 3, and any other id built through the constructor
     * reaches the fallback branch.
     */
    companion object {
        @JvmField
        val cardIcon = ComposeContentLambda(0)
        @JvmField
        val cardIconEnd = ComposeContentLambda(1)
        @JvmField
        val topBarLambda = ComposeContentLambda(2)
        @JvmField
        val rtlMirror = ComposeContentLambda(3)
    }

    override fun invoke(
        contentScope: Any,
        composed: Composer,
        value: Int
    ): Any {
        return when (id) {
            0 -> {
                val composer = composed
                // Skip check: the changed flags masked with 0x51 must equal 16 and the composer
                // must be skipping. For example, value 16 masks to 16 and may skip, while 17 masks
                // to 17 and always draws.
                if ((value and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {
                    // Unlike the other icons, this modifier also applies the navigation bar
                    // padding between the padding and the size.
                    val myModifier =
                        Modifier.padding(5.dp).withNavigationBarPadding()
                            .size(20.dp)
                    S.m0_2.a(
                        com.bumptech.glide.c_2.a0(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.drawable.ic_random_angle, 0, composer),
                        null,
                        myModifier,
                        composer.consume(LocalAppColors).iconTint,
                        composer,
                        440
                    )
                }
                Unit
            }

            1 -> {
                val composer = composed
                if ((value and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {
                    // The padded, sized modifier is passed through n0.i_2.h with 0f before it is
                    // used.
                    val myModifier = n0.i_2.h(
                        Modifier.padding(5.dp)
                            .size(20.dp), 0f
                    )
                    S.m0_2.a(
                        com.bumptech.glide.c_2.a0(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.drawable.justify_arrow, 0, composer),
                        null,
                        myModifier,
                        composer.consume(LocalAppColors).iconTint,
                        composer,
                        440
                    )
                }
                Unit
            }

            2 -> {
                // Id 2 only honours the skip check and emits no content.
                if ((value and 0x51) == 16 && composed.skipping) {
                    composed.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val composer = composed
                composer.startReplaceableGroup(728676318)
                // Id 3 requires contentScope to be a Modifier, and any other value makes this cast
                // throw.
                val defaultModifier = contentScope as Modifier
                // Flip horizontally in right-to-left layouts
                val updatedModifier: Modifier = if (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl) {
                    defaultModifier.scale(-1.0f, 1.0f)
                } else {
                    defaultModifier
                }
                // The replaceable group is closed after both branches, which keeps the start and
                // end calls balanced.
                composer.endReplaceableGroup()
                updatedModifier
            }

            else -> {
                val composer = composed
                if ((value and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else {
                    val myModifier =
                        Modifier.padding(5.dp)
                            .size(20.dp)
                    // The fallback uses the fixed tint q0.p_2.d and the description "Info" instead
                    // of the theme tint, with 3464 as the last argument.
                    S.m0_2.a(
                        com.bumptech.glide.c_2.a0(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.drawable.info_icon, 0, composer),
                        "Info",
                        myModifier,
                        q0.p_2.d,
                        composer,
                        3464
                    )
                }
                Unit
            }
        }
    }
}
