package app.settings.ui

import androidx.navigation.NavOptionsBuilder

class NavigateOptionsLambda(
    val route: String,
    val restoreState: Boolean,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        // An empty route skips popping and leaves the back stack as it is.
        if (route != "") {
            // Throws "Cannot pop up to an empty route" for a blank route
            options.popUpTo(route) {
                // The route's own entry is popped as well.
                inclusive = true
            }
        }
        options.launchSingleTop = true
        // The builder's restoreState follows the given value.
        options.restoreState = restoreState
    }
}
