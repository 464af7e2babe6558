/*
 * Composable lambda whose target is picked by its constructor. The Activity constructor sets cf to
 * 0, so invoke draws AdDialogComposables.showAdCard. The W_2 constructor sets cf to 1, so invoke
 * draws ComposeViewHelpers.showAdDialogContent.
 */
package app.ads

import W.W_2
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.util.ComposeViewHelpers
import kotlin.properties.Delegates

class NativeAdAction3 : Function2<Composer, Int, Unit> {

    private var cf = 0
    private var con: Boolean = false
    private var context: Context
    /**
     * Holds the Activity or the W_2, depending on the constructor used. invoke casts it back
     * according to cf, so cf and c are always set together.
     */
    private var c by Delegates.notNull<Any>()

    constructor(context: Context, activity: Activity, con: Boolean, c: Int) {
        cf = 0
        this.context = context
        this.c = activity
        this.con = con
    }

    constructor(context: Context, isA: Boolean, isLargeScreen: W_2, c: Int) {
        cf = 1
        this.context = context
        this.con = isA
        this.c = isLargeScreen
    }


    override fun invoke(composer: Composer, p1: Int) {
        when (cf) {
            0 -> AdDialogComposables.showAdCard(context, c as Activity, con, composer, updateChangedFlags(577))
            else -> ComposeViewHelpers.showAdDialogContent(context, con, c as W_2, composer, updateChangedFlags(393))
        }
    }
}
