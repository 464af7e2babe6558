/*
 * One Java-callable static that resolves a string resource through app.resources.stringResource
 * during composition.
 */
package resources

import androidx.compose.runtime.Composer

/** Compose's stringResource(id) called from compiled code with its composer. */
object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = app.resources.stringResource(id, composer)
}
