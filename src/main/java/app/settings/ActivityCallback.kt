/*
 * Connects the settings' privacy-options row to the consent flow. At construction it copies the
 * values in the boxes it is given into Kotlin Ref holders. Each click runs ConsentLauncher over
 * those holders and then copies the results back, so after a click the boxes hold the latest
 * state.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import app.consent.GoogleConsentManagerHolder
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.w_2

/**
 * The settings' privacy-options click: ConsentLauncher with its retry runnable (ConsentRetryRunnable),
 * over the boxes the settings body holds them in. The consent holder ([formBox]) and the wait
 * counters ([waitBox], [maxWaitBox]) start from those boxes; they and the retry runnable
 * ([retryBox], which the screen removes from [handler] when it stops) are written back after each
 * click; [progressState] shows the progress while the form loads,
 * [noInternetState] the no-internet notice, [finishedState] records that the options were shown.
 */
class ActivityCallback(
    private val context: Context,
    private val activity: Activity?,
    private val formBox: w_2,
    progressState: MutableState<Any?>,
    private val waitBox: u_2,
    private val maxWaitBox: u_2,
    private val handler: Handler,
    private val retryBox: w_2,
    noInternetState: MutableState<Any?>,
    finishedState: MutableState<Any?>,
) : () -> Unit {
    /**
     * The unchecked casts only retype the states. SettingsScreen creates them holding false, and a
     * non-Boolean value would fail only where it is read as a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    private val progress = progressState as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    private val noInternet = noInternetState as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    private val finished = finishedState as MutableState<Boolean>

    /**
     * The holders are filled only once, here, so this instance does not see a value that other
     * code writes into a box after construction.
     */
    private val formRef = Ref.ObjectRef<GoogleConsentManagerHolder?>().apply { element = formBox.c as GoogleConsentManagerHolder? }
    private val waitCount = Ref.IntRef().apply { element = waitBox.c }
    private val maxWaitCount = Ref.IntRef().apply { element = maxWaitBox.c }
    private val retryTask = Ref.ObjectRef<Runnable?>()

    init {
        // The retry runnable gets retryTask, which is the holder it is stored in, plus the same
        // holders the launcher uses, so both work on one shared state.
        retryTask.element = ConsentRetryRunnable(formRef, maxWaitCount, handler, retryTask, progress, activity, finished, waitCount)
    }

    override fun invoke() {
        ConsentLauncher(context, activity, formRef, progress, waitCount, maxWaitCount, handler, retryTask, noInternet, finished)
            .invoke()
        // These are written back after every launch. This class only writes retryBox and never
        // reads it.
        formBox.c = formRef.element
        waitBox.c = waitCount.element
        maxWaitBox.c = maxWaitCount.element
        retryBox.c = retryTask.element
    }
}
