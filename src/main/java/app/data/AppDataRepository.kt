/*
 * Forwards store-page requests unchanged to PromoRegistry.openStore.
 */
package app.data

import android.content.Context
import app.ads.PromoRegistry

/** Opens promoted apps: PromoRegistry's store helper under the name the promo dialog uses. */
object AppDataRepository {

    /** Opens the store page of [packageName]; [mode] is passed on to PromoRegistry.openStore. */
    fun redirectToStore(context: Context, mode: Int, packageName: String) {
        // The arguments pass through in the same order.
        PromoRegistry.openStore(context, mode, packageName)
    }
}
