package app.settings.ui

import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.android.gms.ads.AdView
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Updates a captured Compose state; [kind] tells which call site created it. */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    /**
     * For a read-only [State] (a collected flow, as the banner's AdView): the kinds that only read
     * (1) work on it; a kind that writes throws, since such a state cannot be set.
     */
    constructor(state: State<Any?>, kind: Int) : this(state as? MutableState<Any?> ?: ReadOnlyState(state), kind)

    /** A [State] seen as a MutableState whose writes are refused. */
    private class ReadOnlyState(private val source: State<Any?>) : MutableState<Any?> {
        override var value: Any?
            get() = source.value
            set(_) = throw IllegalStateException("read-only state")

        override fun component1(): Any? = value

        override fun component2(): (Any?) -> Unit = { value = it }
    }

    /**
     * The casts throw when kind does not match the captured state's type or the argument's type.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = false
            }
            1 -> {
                // Detach the shared AdView from its old parent before it is attached again
                if ((state.value as AdView).parent != null) {
                    val parent = (state.value as AdView).parent
                    (parent as ViewGroup).removeView(state.value as AdView)
                }
                // Returns the same AdView instance, now with no parent, so a new container can add
                // it.
                return state.value as AdView
            }
            2 -> {
                state.value = value as Boolean
            }
            3 -> {
                FirebaseCrashlytics.getInstance().log("PermissionDialog")
                // Only result code 113 clears the state; any other code leaves it unchanged.
                if ((value as ActivityResult).resultCode == 113) {
                    state.value = false
                }
            }
            4 -> {
                state.value = true
                // The state stays true while the effect is in composition and goes back to false
                // on dispose.
                return (value as DisposableEffectScope).onDispose {
                    state.value = false
                }
            }
            5 -> {
                state.value = !(state.value as Boolean)
            }
            6 -> {
                state.value = !(state.value as Boolean)
            }
            7 -> {
                state.value = !(state.value as Boolean)
            }
            8 -> {
                state.value = !(state.value as Boolean)
            }
            9 -> {
                state.value = value as Boolean
            }
            10 -> {
                FirebaseCrashlytics.getInstance().log("PermissionDialog")
                if ((value as ActivityResult).resultCode == 113) {
                    state.value = false
                }
            }
            11 -> {
                state.value = !(state.value as Boolean)
            }
            12 -> {
                state.value = false
            }
            13 -> {
                state.value = !(state.value as Boolean)
            }
            14 -> {
                state.value = !(state.value as Boolean)
            }
            else -> {
                state.value = false
            }
        }
        // Only kinds 1 and 4 return something other than Unit.
        return Unit
    }
}
