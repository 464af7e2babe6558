/*
 * Adapts library members and hand-built lambdas to the shapes this package's callers use.
 * Short-named extensions forward straight to SQLite statement, navigation and Glide members, and
 * wrappers cast hand-built composable lambdas to the types that setContent and lazy-grid items
 * expect. Small function classes supply content types, click handlers and button labels. Several
 * take a case or kind number: where one value means "no content type", every other value indexes
 * the item array. The composable label class checks the changed bits and the composer's skipping
 * flag before it emits anything.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.media2.RecycleBinViewModel
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.CoroutineScope
import runtime.Composer
import runtime.composeWith
import runtime.uncheckedCast
import kotlin.coroutines.Continuation

// Library members and R8-merged lambdas under the names the code of this package uses.

/** ComposeView.setContent with a composable lambda the code built by hand (ComposableLambdaImpl). */
fun ComposeView.setContent(content: ComposableLambda) = setContent(uncheckedCast<@Composable () -> Unit>(content))

/** SQLiteConnection.prepare(sql). */
fun SQLiteConnection.N(sql: String): SQLiteStatement = prepare(sql)

/** SQLiteStatement.bindNull(index). */
fun SQLiteStatement.b(index: Int) = bindNull(index)

/** SQLiteStatement.bindLong(index, value). */
fun SQLiteStatement.a(index: Int, value: Long) = bindLong(index, value)

/** SQLiteStatement.step(). */
fun SQLiteStatement.K(): Boolean = step()

/** NavBackStackEntry.destination. */
val NavBackStackEntry.d: NavDestination
    get() = destination

/** A dialog destination's content(entry) (NavDestinationContents.dialogContent). */
val DialogNavigator.Destination.o: (NavBackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit
    get() = NavDestinationContents.dialogContent(this)

/** A composable destination's content(scope, entry) (NavDestinationContents.composableContent). */
val ComposeNavigator.Destination.j: (AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit
    get() = NavDestinationContents.composableContent(this)

/**
 * The content types of a lazy list built from an array, R8-merged; [case] 2 is items(array)'s
 * default: no content type for any item.
 */
class IndexedValueLambda(private val items: Array<*>, private val case: Int) : (Int) -> Any? {
    // Case 2 returns null for every index. Any other case returns items[index], so the index must
    // lie within the array. For example, with three items, case 1 and index 3 throws.
    override fun invoke(index: Int): Any? = when (case) {
        2 -> null
        else -> items[index]
    }
}

/** The item content of a lazy list of app.filter.SelectableOptionRow: row `index` of [items]. */
fun SelectableOptionRow(
    items: Array<String>,
    selectedItem: String,
    onSelect: (String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index -> app.filter.SelectableOptionRow(items, selectedItem, onSelect, index) }

/**
 * app.media2.SelectionUpdater as the coroutine body AppRouteLambda kind 9 launches (its compiled
 * form took the continuation as the last constructor argument): selects or clears every trash item.
 */
@Suppress("UNUSED_PARAMETER")
fun SelectionUpdater(
    viewModel: RecycleBinViewModel,
    force: Boolean,
    context: Context,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { app.media2.SelectionUpdater(viewModel, force, context).run() }

/** A click callback that runs [callback]; [case] is the R8-merged lambda's case (6: a button's onClick). */
class WrappedCallback(private val case: Int, private val callback: Function0<*>) : () -> Unit {
    /**
     * The case is never read, so every instance behaves the same.
     */
    override fun invoke() {
        // The callback's result is thrown away, and only its side effects matter.
        callback.invoke()
    }
}

/** A button label in the scheme's button text colour; [case] 2: the OK label. */
class ColorsTextContent(private val colors: AppThemeColors, private val case: Int) :
    (androidx.compose.foundation.layout.RowScope, Composer, Int) -> Unit {
    /**
     * Neither scope nor case is read, so every instance draws the same OK label.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        // Skipping needs both conditions at once: the masked changed bits must equal 16 and the
        // composer must report skipping. In every other case the label is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The group is closed before the early return rather than left open.
            composer.skipToGroupEnd()
            return
        }
        // Zero is passed here instead of changed, because the skip decision has already been made
        // above.
        composeWith(composer, 0) {
            // The text colour is read from colors on every call, so a new scheme object gives a
            // new colour.
            Text(text = stringResource(R.string.ok), color = colors.buttonTextColor)
        }
    }
}

/**
 * app.screens.ThemeBackdropLambda for a scheme held as AppThemeColors (SettingsContentLambda's
 * model): every scheme is an app.theme.AppTheme.
 */
fun ThemeBackdropLambda(theme: AppThemeColors, case: Int) =
    app.screens.ThemeBackdropLambda(theme as app.theme.AppTheme, case)

/**
 * app.filter.ExcludeFileSizeSaver as the coroutine body BoundLambda launches: saves the
 * exclude-file-size choice ([preferences] must be set by then).
 */
fun ExcludeFileSizeSaver(
    isSelected: Boolean,
    preferences: app.ui3.AppPreferences?,
    context: Context,
    maxSize: Int,
    viewModel: app.media2.MainViewModel,
    action: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    app.filter.ExcludeFileSizeSaver(isSelected, requireNotNull(preferences), context, maxSize, viewModel, action)
}

/**
 * The coroutine context of [left] with [element] added on the right, as the standard library's
 * internal CombinedContext(left, element) builds it inside CoroutineContext.plus (BinaryLambda's
 * fold step hands it contexts without the element's key, so plus gives the same context).
 */
fun CombinedContext(left: kotlin.coroutines.CoroutineContext, element: kotlin.coroutines.CoroutineContext.Element): kotlin.coroutines.CoroutineContext =
    left + element

/**
 * The content types of an itemsIndexed(items) list, R8-merged; [case] 0 is the default: no
 * content type for any item.
 */
class BooleanSign(private val items: Array<*>, private val case: Int) : (Int) -> Any? {
    /**
     * The numbering is the reverse of IndexedValueLambda: here case 0 means no content type. Any
     * other case returns items[index] and throws when the index is past the end of the array.
     */
    override fun invoke(index: Int): Any? = when (case) {
        0 -> null
        else -> items[index]
    }
}

/**
 * The item content of the language grid (LanguageListContent): card `index` of the language
 * [codes] with the names [names], choosing the code into [pending].
 */
fun LanguageItemRenderer(
    codes: Array<String>,
    pending: androidx.compose.runtime.MutableState<Any?>,
    colors: AppThemeColors,
    names: Array<String>,
    isSelected: Boolean,
): @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit = { index ->
    LanguageItemRenderer(codes, index, uncheckedCast(pending), colors, names, isSelected)
}

/** LazyGridScope.items(count, key, contentType, itemContent) with a compiled-shape item content. */
fun androidx.compose.foundation.lazy.grid.LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(
    count,
    key,
    contentType = contentType,
    itemContent = uncheckedCast<@Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit>(itemContent),
)

/** RequestBuilder.dontAnimate() (the trash thumbnails load without a cross-fade), under R8's name. */
fun <T> com.bumptech.glide.RequestBuilder<T>.f(): com.bumptech.glide.RequestBuilder<T> = dontAnimate()
