/*
 * Implements resume/pause and start/stop lifecycle effects as disposable effects that attach an
 * observer to the owner's lifecycle. Each effect hands a Ref to the observer and reads it at
 * disposal. This way the matching cleanup still runs if the composable leaves while the owner is
 * still resumed or started. Changing the owner or scope disposes the old observer before a new one
 * is attached.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.lifecycle.LifecycleOwnerHolder
import app.lifecycle.LifecycleOwnerWrapper
import runtime.composeWith
import kotlin.jvm.internal.Ref

/**
 * The body of LifecycleResumeEffect: while in composition, runs [effect] in [scope] each time
 * [owner] resumes and its result's undo step when it pauses (X1.e_2 mode 0), and that undo step
 * once more when it leaves the composition.
 */
@Composable
fun LifecycleObserverEffect(owner: LifecycleOwner, scope: LifecycleOwnerHolder, effect: (Any?) -> Any?) {
    // Keyed on owner and scope, so when either changes, onDispose runs for the old pair before a
    // new observer is added.
    DisposableEffect(owner, scope) {
        // A Ref lets the disposal block see whatever result is stored into it later, after this
        // setup block has returned.
        val result = Ref.ObjectRef<Any?>()
        val observer = X1.e_2(scope, result, effect, 0)
        // Adding an observer replays events up to the owner's current state, so an owner that is
        // already resumed delivers its resume at once.
        owner.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed before cleanup, so no later lifecycle event reaches it. The
            // as? cast skips cleanup when nothing has been stored or the stored value is of
            // another type.
            owner.lifecycle.removeObserver(observer)
            (result.element as? LifecyclePauseOrDisposeEffectResult)?.runPauseOrOnDisposeEffect()
        }
    }
}

/** [LifecycleObserverEffect] with the compiled tail. */
@JvmName("LifecycleObserverEffect\$c")
fun LifecycleObserverEffect(owner: LifecycleOwner, scope: LifecycleOwnerHolder, effect: (Any?) -> Any?, composer: Composer?, changed: Int) =
    composeWith(composer!!, changed) { LifecycleObserverEffect(owner, scope, effect) }

/**
 * The body of LifecycleStartEffect: while in composition, runs [effect] in [scope] each time
 * [owner] starts and its result's undo step when it stops (X1.e_2 mode 1), and that undo step once
 * more when it leaves the composition.
 */
@Composable
fun OnLifecycleEventHandler(owner: LifecycleOwner, scope: LifecycleOwnerWrapper, effect: (Any?) -> Any?) {
    // Same shape as the resume effect, but with mode 1 and the stop-side result type.
    DisposableEffect(owner, scope) {
        val result = Ref.ObjectRef<Any?>()
        val observer = X1.e_2(scope, result, effect, 1)
        owner.lifecycle.addObserver(observer)
        onDispose {
            // Removal comes first here too, so the stop-side cleanup runs at most once from
            // disposal.
            owner.lifecycle.removeObserver(observer)
            (result.element as? LifecycleStopOrDisposeEffectResult)?.runStopOrDisposeEffect()
        }
    }
}

/** [OnLifecycleEventHandler] with the compiled tail. */
@JvmName("OnLifecycleEventHandler\$c")
fun OnLifecycleEventHandler(owner: LifecycleOwner, scope: LifecycleOwnerWrapper, effect: (Any?) -> Any?, composer: Composer?, changed: Int) =
    composeWith(composer!!, changed) { OnLifecycleEventHandler(owner, scope, effect) }
