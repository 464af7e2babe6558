package app.ui3

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * The Java coroutine frames of this package as Kotlin callers start them: each runs the frame's
 * body (its invokeSuspend) once, on the caller's dispatcher.
 */

/** Navigates at once to noDataFound/[route] (NoDataCoroutine). */
fun NoDataCoroutine(navController: NavController, route: String): suspend (CoroutineScope) -> Unit = {
    NoDataCoroutine(navController, route, null).invokeSuspend(Unit)
}

/** Starts [intent] from [context] (StartActivityCoroutine). */
fun StartActivityCoroutine(context: Context, intent: Intent): () -> Any? = {
    StartActivityCoroutine(context, intent, null).invokeSuspend(Unit)
}

/** Shows the app chooser for [intent], titled "send to" (ShareChooserCoroutine). */
fun ShareChooserCoroutine(context: Context, intent: Intent): () -> Any? = {
    ShareChooserCoroutine(context, intent, null).invokeSuspend(Unit)
}
