/*
 * Routes a storage-card row tap. When c_2.U() returns true it navigates by screen ID: the trash
 * for kind 8, the settings for any other kind. Otherwise it only passes the context to c_2.k0.
 */
package app.actions

import android.content.Context
import app.settings.ui.DispatchingLambda

/**
 * A row of the home screen's storage card: opens the trash ([kind] 8; any other kind the
 * settings) through the home navigator, unless a file service is busy, which is only told.
 */
class RowClickAction(private val kind: Int, private val context: Context, private val navigator: DispatchingLambda) : () -> Unit {
    override fun invoke() {
        if (com.bumptech.glide.c_2.U()) {
            navigator.invoke(if (kind == 8) "TrashScreenID" else "SettingScreenID")
        } else {
            com.bumptech.glide.c_2.k0(context)
        }
    }
}
