/*
 * Offers three Java-callable names that each resolve a string resource through
 * app.resources.stringResource with the caller's composer, so each must run during composition.
 */
package resources

import androidx.compose.runtime.Composer

/** Compose's stringResource(id) called from compiled code with its composer, under the names the code uses. */
object CardWrapper {
    @JvmStatic fun getString(id: Int, composer: Composer): String = app.resources.stringResource(id, composer)

    @JvmStatic fun string(id: Int, composer: Composer): String = app.resources.stringResource(id, composer)

    @JvmStatic fun stringResource(id: Int, composer: Composer): String = app.resources.stringResource(id, composer)
}
