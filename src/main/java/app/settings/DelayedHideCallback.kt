/*
 * Implements k_2.a by setting dismissState to false and removing delayedRunnable.c from
 * mainHandler.
 */
package app.settings

import androidx.compose.runtime.MutableState as W_2
import X1.j_2
import X1.k_2
import android.os.Handler
import kotlin.jvm.internal.w_2

class DelayedHideCallback(
    source: j_2,

    private val dismissState: W_2<Boolean>,

    private val mainHandler: Handler,

    private val delayedRunnable: w_2
) : k_2 {
    override fun a() {
        // 숨김 상태를 해제하고 예약된 작업을 취소합니다.
        dismissState.value = false
        // removeCallbacks matches by Runnable instance, so c must hold the object that was posted.
        mainHandler.removeCallbacks(delayedRunnable.c as Runnable?)
    }
}
