package navigator

import androidx.compose.runtime.MutableState
import androidx.navigation.compose.ComposeNavigator

/** navigation-compose's ComposeNavigator under the name the list transition code casts to. */
typealias SelectionState = ComposeNavigator

/** Whether the navigator is popping the back stack (ComposeNavigator's isPop state). */
val ComposeNavigator.flag: MutableState<Boolean>
    get() = NavigatorState.isPop(this)
