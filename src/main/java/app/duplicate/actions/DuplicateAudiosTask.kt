/*
 * Wraps the audio-group count coroutine as a block that can be launched, and lets Java code build
 * Dp values.
 */
package app.duplicate.actions

import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * [duplicateAudiosCoroutine] as the coroutine block the audio results' auto-dismiss effect launches
 * (AutoDismissEffect.java): records the size of the duplicate audio groups in [audioState].
 * [completion] is the compiled frame's continuation slot.
 */
class DuplicateAudiosCoroutine(
    private val viewModel: MainViewModel,
    private val audioState: MutableState<*>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to duplicateAudiosCoroutine with the view model and the state; the scope argument
     * is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = duplicateAudiosCoroutine(viewModel, audioState)
}

/** Boxes a Dp for Java callers, which cannot construct the inline class (GridItemWidth.java). */
object DpBox {
    /**
     * JvmStatic makes box a static method, so Java can call DpBox.box(8f) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun box(value: Float): Any = androidx.compose.ui.unit.Dp(value)
}
