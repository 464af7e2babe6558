/*
 * Shows one of three ExcludeTypePrefsSheet variants chosen by type, each inside a Surface in the
 * theme's surface color. The untyped parameters are cast to whatever that variant needs. A caller
 * must therefore pass arguments that match the type, or the cast throws ClassCastException during
 * composition.
 */
package app.filter

import android.content.Context
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.options.SizeOptionHandler
import app.sheets.ExcludeTypePrefsSheet
import app.state.OptionsSheetState
import app.theme.AppTheme2

/**
 * Body of the bottom sheet; what [source], [selection], [target] and [onApply] hold depends on [type].
 */
@Composable
fun ModalBottomSheetContent(source: Any, options: Array<String>, selection: Any, target: Any, flock : Boolean, onApply : Function<Unit>, type : Int)
{
when(type)
{
    // Type 0 expects Strings for source and selection, a String callback as target, and a
    // SizeOptionHandler as onApply.
    0 ->{
        Surface(
            color = AppTheme2.colors.surface,
        ) {

            ExcludeTypePrefsSheet(
                source as String, options, selection as String, target as (String) -> Unit, flock,
                onApply as SizeOptionHandler)
        }

    }

    1 ->{
        Surface(
            color = AppTheme2.colors.surface,
        ) {

            // Type 1 and the else branch, which takes any value other than 0 or 1, use identical
            // casts. They differ only in the trailing number passed to the sheet: 2 here and 3
            // below.
            ExcludeTypePrefsSheet(
                source as OptionsSheetState, options, selection as MutableState<List<String>>, target as Context, flock,
                onApply as FolderTypeToggleHandler, 2)

        }

    }


    else->{
        Surface(
            color = AppTheme2.colors.surface,
        ) {

            ExcludeTypePrefsSheet(
                source as OptionsSheetState, options, selection as MutableState<List<String>>, target as Context, flock,
                onApply as FolderTypeToggleHandler, 3)

        }

    }
}


}
