package app.filter

import androidx.compose.runtime.Composable

/** Slots of UiHelpers.ShowMainOptionsMenu's bottom sheet. */
object OptionsSheetComposables {
    /** The sheet's drag handle: none, the sheet shows no handle above its content. */
    @JvmField
    val dragHandle: @Composable () -> Unit = {}
}
