/*
 * Passes the shared screen id, the navigation controller, the view model and the context to c_2.W
 * each time this no-argument callback runs.
 */
package app.ui3

import android.content.Context
import app.media2.MainViewModel
import com.bumptech.glide.c_2
import d2.NavController
import v4.Function0
import h4.Unit
import kotlin.jvm.internal.Ref

 class CurrentScreenLambda(
    private val currentScreenID: Ref.IntRef,
    private val navController: NavController,
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val id: Int
) : Function0<h4.Unit> {
    override fun invoke(): Unit {
        // The value in element is read at call time, so anything written to the shared ref after
        // construction takes effect.
        c_2.W(currentScreenID.element, navController, mainViewModel, context)
        return Unit

    }
}
