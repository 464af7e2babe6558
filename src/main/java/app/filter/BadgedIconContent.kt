/*
 * Draws a badge in a box-scoped composable slot only while storageChecker reports the trash as
 * non-empty for the context, colouring it with R.color.badge_background and the theme's
 * badgeColor.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import app.theme.AppTheme
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import material.ScaffoldComposables
import runtime.Composer
import runtime.ComposerImpl
import runtime.isSkipping
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class BadgedIconContent(
    val storageChecker: AppPreferences,
    val context: Context,
    val badgeStyle: AppTheme,
    val caseIndex: Int
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the whole group when the changed bits mark the input unchanged and the composer is
        // already skipping, so the trash check is not repeated.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else if (!storageChecker.isTrashEmpty(context)) {
            ScaffoldComposables.badge(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.i(-5f),
                    14f, 0.0f, 0.0f, 0.0f, 14
                ),
                ComposeViewHelpers.getColorResource(
                    R.color.badge_background,
                    composer
                ),
                badgeStyle.badgeColor,
                composer,
                6
            )
        }
    }
}
