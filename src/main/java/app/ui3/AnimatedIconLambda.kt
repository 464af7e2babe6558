/*
 * Renders the icon content of an animated content block: the Boolean state picks one of two
 * drawables, which c_2.a0 resolves and S.m0_2.a receives along with a 5dp-padded, 20dp modifier,
 * the current theme's iconTint and the constant 440.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.theme.LocalAppColors

object AnimatedIconLambda : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        contentScope: AnimatedContentScope,
        value: Boolean,
        composed: Composer,
        changed: Int
    ) {
        val pointerList = value
        val myModifier =
            Modifier.padding(5.dp)
                .size(20.dp)
        // Example: true resolves R.drawable.add_playlist, while false resolves R.drawable.expand2.
        S.m0_2.a(
            com.bumptech.glide.c_2.a0(if (pointerList) R.drawable.add_playlist else R.drawable.expand2, 0, composed),
            null,
            myModifier,
            composed.consume(LocalAppColors).iconTint,
            composed,
            440
        ) }
}
