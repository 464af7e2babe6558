/*
 * Holds library wrappers for fonts and dp dimensions, a lazy-grid forwarder to d_2.j, and two
 * result-screen forwarders to d_2. All of these pass their arguments through unchanged, in the
 * same order. clearNavigationState is the only member with its own logic: it finds the hosting
 * activity and strips the start-route data from its intent.
 */
package com.bumptech.glide

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import common.composeValue

/**
 * R8-merged static helpers under the name the code uses (not Glide; library members only, the
 * project screens and helpers merged into the same class are written elsewhere).
 */
object NavComposeUtils {
    /** Font(resId) with the default weight and style. */
    @JvmStatic
    fun font(resId: Int): Font = Font(resId)

    /** dimensionResource(id), in dp. */
    @JvmStatic
    fun dimenValue(id: Int, composer: Composer): Float = composeValue(composer, 0) { dimensionResource(id) }.value

    /** LazyVerticalGrid as R8 left it (the same member as [d_2.j]). */
    @JvmStatic
    fun ExcludeWpItemRow(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = d_2.j(
        columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
        flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed,
    )

    /** The duplicate-document results ([d_2.e]) under the name the restart callbacks (NavigationCallback) use. */
    @JvmStatic
    fun showScreen(viewModel: app.media2.MainViewModel, navController: navigation.NavController, composer: Composer, changed: Int) =
        d_2.e(viewModel, navController, composer, changed)

    /** The WhatsApp / other media results ([d_2.g]) under the name the restart callbacks (NavigationCallback) use. */
    @JvmStatic
    fun showHomeScreen(viewModel: app.media2.MainViewModel, navController: navigation.NavController, composer: Composer, changed: Int) =
        d_2.g(viewModel, navController, composer, changed)

    /**
     * Forgets the start route the app was opened with (the activity intent's "screenID" extra and
     * its action), so the activity does not open that screen again once a delete has finished.
     */
    @JvmStatic
    fun clearNavigationState(context: android.content.Context) {
        // The given context may be a wrapper layered over the activity, such as a themed context,
        // so the search starts here and walks inward.
        var current: android.content.Context? = context
        // Activity is itself a ContextWrapper, so the !is Activity test stops the walk at the
        // activity instead of unwrapping past it to its base context. A context that is not a
        // wrapper also ends the loop.
        while (current is android.content.ContextWrapper && current !is android.app.Activity) current = current.baseContext
        // When no activity is found, for example with an application context, the method returns
        // and changes nothing.
        val intent = (current as? android.app.Activity)?.intent ?: return
        // Removing an extra that is not present does nothing, so repeated calls do no harm.
        intent.removeExtra("screenID")
        // The action is cleared as well, so code that branches on the intent's action no longer
        // sees the one the app was opened with.
        intent.action = null
    }
}
