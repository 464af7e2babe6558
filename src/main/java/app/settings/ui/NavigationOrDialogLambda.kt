/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer. Each constructor fixes variant and spreads its arguments across the untyped slots
 * first, second, third and fourth, plus text and number. invoke casts the slots back according to
 * variant, so the slot layout in the constructors and the casts in invoke must stay in step.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState as W_2
import W.b_2
import W.k_2
import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.utils.AppComposeUtils
import com.bumptech.glide.c_2
import d2.z_2

/** Restart lambda of the navigation screen (variant 0) or the main activity dialog (variant 1). */
class NavigationOrDialogLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only 0 selects the navigation call; invoke sends every other value to the dialog branch.
     */
    val variant: Int
    val first: Any?
    val text: String?
    val number: Int
    val second: Any?
    val third: Any?
    val fourth: Any?

    // flags is not used
    constructor(
        mainViewModel: MainViewModel?,
        titleText: String?,
        number: Int,
        preferences: AppPreferences?,
        items: Array<String>?,
        onDismiss: (() -> Any?)?,
        flags: Int,
    ) {
        variant = 1
        first = mainViewModel
        text = titleText
        this.number = number
        second = preferences
        third = items
        fourth = onDismiss
    }

    /**
     * A first argument that is not a k_2 throws ClassCastException, and the result is always Unit.
     */
    override fun invoke(composerOrOwner: Any?, changedOrEvent: Any?): Any {
        when (variant) {
            0 -> {
                val composer = composerOrOwner as k_2
                // number is passed with its lowest bit set, so 4 becomes 5 and 5 stays 5.
                c_2.u(
                    first as z_2,
                    text,
                    third as W_2<Boolean>?,
                    fourth as Context,
                    second as String?,
                    composer,
                    b_2.s(number or 0b1),
                )
            }

            else -> {
                val composer = composerOrOwner as k_2
                val mainViewModel = first as MainViewModel
                // A null onDismiss, which the constructor accepts, throws here because the cast is
                // to a non-null function type.
                val onDismiss = fourth as () -> Unit
                AppComposeUtils.ShowMainActivityDialog(
                    mainViewModel,
                    text as String,
                    number,
                    second as AppPreferences?,
                    third as Array<String>?,
                    onDismiss,
                    composer,
                    b_2.s(233481),
                )
            }
        }
        return Unit
    }

    /**
     * Stores route in second and state in third, which variant 0 reads back from those slots.
     */
    constructor(
        navController: z_2?,
        startText: String?,
        state: W_2<*>?,
        context: Context?,
        route: String?,
        number: Int,
    ) {
        variant = 0
        first = navController
        text = startText
        third = state
        fourth = context
        second = route
        this.number = number
    }
}
