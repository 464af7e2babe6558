/*
 * Composable lambda with two modes chosen by its constructor. In mode 0, cf is 0, context holds a
 * NativeAd and invoke draws AdDialogComposables.showNativeAd. In mode 1, cf is 1, context holds an
 * icon-click callback and invoke draws DetailsComposables.IconHeader.
 */
package app.ads

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import com.google.android.gms.ads.nativead.NativeAd
import app.ui3.DetailsComposables
import kotlin.properties.Delegates

class NativeAdAction : Function2<Composer, Int, Unit> {

    private var cf = 0
    private var con: Boolean = false
    private var c by Delegates.notNull<Int>()
    private var context: Any? = null

    constructor(context: NativeAd, con: Boolean, c: Int) {
        cf = 0
        this.context = context
        this.con = con
        this.c = c
    }

    constructor(c: Int, onIconClick: (NativeAd?) -> Unit, con: Boolean) {
        cf = 1
        this.con = con
        this.context = onIconClick
        this.c = c
    }


    override fun invoke(composer: Composer, p1: Int) {
        when (cf) {
            // c is ORed with 1 before it is passed on, so the low bit is always set. For example,
            // a c of 6 becomes 7, and a c of 7 stays 7.
            0 -> AdDialogComposables.showNativeAd(context as NativeAd, con, composer, updateChangedFlags(c or 1))
            else -> DetailsComposables.IconHeader(con, context as ((NativeAd?) -> Unit), composer, updateChangedFlags(c or 1))
        }
    }
}
