/*
 * Holds one of two callbacks in a single Function1 object. invoke picks a branch from caseIndex,
 * which each public constructor fixes, and casts the stored fields back to the types that
 * constructor took. Case 1 starts a list-update coroutine on the ViewModel's scope. The else
 * branch fills a lazy grid with one item per language code.
 */
package app.settings.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.media.SdkVersionCheck
import app.media2.ListUpdateCoroutine
import app.media2.MainViewModel
import collections.EntryDeque
import composable.ComposableLambdaWrapper
import coroutines.Delay
import grid.LazyGridScope
import kotlin.jvm.internal.Ref
import navhost.NavigationController
import navigation.BackStackEntry
import runtime.StateHolder
import snapshot.ItemList
import theme.AppTheme

/**
 * The public constructors map their arguments onto primary, secondary, third and fourth in
 * differing orders. The casts in invoke must follow that mapping.
 */
class UiCallbackLambda private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val primary: Any?,
    val secondary: Any?,
    val third: Any?,
    val fourth: Any?,
) : v4.Function1<Any?, Any?> {

    /**
     * Sets caseIndex 0. primary holds the language codes, secondary the names, third the
     * selected-code holder and fourth the theme.
     */
    constructor(
        primary: Array<String>,
        third: StateHolder,
        fourth: AppTheme,
        secondary: Array<String>,
        flag: Boolean,
    ) : this(0, flag, primary, secondary, third, fourth)

    /**
     * Sets caseIndex 1, the list-update branch.
     */
    constructor(
        primary: MainViewModel,
        secondary: Context,
        third: ItemList,
        fourth: ItemList,
        flag: Boolean,
    ) : this(1, flag, primary, secondary, third, fourth)

    /**
     * Sets caseIndex 2, storing two BooleanRefs, a NavigationController and an EntryDeque.
     */
    constructor(
        primary: Ref.BooleanRef,
        secondary: Ref.BooleanRef,
        third: NavigationController,
        flag: Boolean,
        fourth: EntryDeque,
    ) : this(2, flag, primary, secondary, third, fourth)

    override fun invoke(o1: Any?): Any? = when (caseIndex) {

        1 -> {
            // o1 must be a non-null Boolean, or this cast throws. It is passed to
            // ListUpdateCoroutine together with the flag set at construction.
            val activity = o1 as Boolean
            val viewModel = primary as MainViewModel
            val context = secondary as Context
            val mainList = third as ItemList
            val deleteList = fourth as ItemList
            // The coroutine is handed viewModelScope, which AndroidX cancels when the ViewModel is
            // cleared.
            Delay.launch(
                viewModel.viewModelScope,
                null,
                0,
                ListUpdateCoroutine(viewModel, context, mainList, deleteList, null, activity, flag),
                3,
            )
            Unit
        }

        else -> {
            val gridScope = o1 as LazyGridScope
            val languageCodes = primary as Array<String>
            val selectedLanguageCode = third as StateHolder
            val localTheme = fourth as AppTheme
            val languageNames = secondary as Array<String>
            val keySelector = BinaryLambda(1)
            // The item count is the size of the codes array, so an empty array calls items with 0.
            // The key provider and content type are built over that same array.
            val length = languageCodes.size
            val keyProvider = SdkVersionCheck(6, keySelector, languageCodes)
            val contentType = BooleanSign(languageCodes, 0)
            val itemContent = LanguageItemRenderer(languageCodes, selectedLanguageCode, localTheme, languageNames, flag)
            gridScope.items(length, keyProvider, contentType, ComposableLambdaWrapper(-911455938, itemContent, true))
            Unit
        }
    }
}
