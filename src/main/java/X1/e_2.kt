/*
 * Observes a lifecycle and pairs each resume with a pause in mode 0, or each start with a stop in
 * any other mode. The forward event runs the effect and stores its result in the shared ObjectRef,
 * and the reverse event runs that result's cleanup. All other events are ignored.
 */
package X1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

/**
 * The lifecycle observer of LifecycleResumeEffect (mode 0) and LifecycleStartStopEffect (mode 1)
 * under R8's name: on resume (start) it runs [effect] in [scope] and keeps its result in
 * [effectResult]; on pause (stop) it runs that result's undo step.
 */
class e_2(
    private val scope: LifecycleOwner,
    private val effectResult: Ref.ObjectRef<Any?>,
    private val effect: (Any?) -> Any?,
    private val mode: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (mode == 0) {
            when (event) {
                // The effect receives the owner passed at construction, not the event's source.
                Lifecycle.Event.ON_RESUME -> effectResult.element = effect(scope)
                // The safe call skips cleanup when no resume has stored a result yet; a stored
                // result of another type makes the cast throw.
                Lifecycle.Event.ON_PAUSE ->
                    (effectResult.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                else -> {}
            }
        } else {
            when (event) {
                Lifecycle.Event.ON_START -> effectResult.element = effect(scope)
                Lifecycle.Event.ON_STOP ->
                    (effectResult.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
                else -> {}
            }
        }
    }
}
