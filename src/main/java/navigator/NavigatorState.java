/*
 * Exposes ComposeNavigator's internal pop flag, through a Java static, to Kotlin code outside its
 * module.
 */
package navigator;

import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;

/** ComposeNavigator's isPop state, whose getter Kotlin callers outside navigation-compose cannot name. */
public final class NavigatorState {
    private NavigatorState() {
    }

    /** The navigator's isPop state: true while a pop runs. */
    public static MutableState<Boolean> isPop(ComposeNavigator navigator) {
        // Java sees Kotlin internal members as public under this suffixed name, which Kotlin code
        // in other modules cannot call.
        return navigator.isPop$navigation_compose_release();
    }
}
