package callbacks

/** A NavHost's graph builder (`NavGraphBuilder.() -> Unit`), under the name the NavHost restart lambda (app.settings.MainScreenLambda) keeps it by. */
typealias ScreenCallback = (androidx.navigation.NavGraphBuilder) -> Unit
