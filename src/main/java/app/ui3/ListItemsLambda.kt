/*
 * Replays an OtherListItems call with the values captured at construction. invoke casts p1 to the
 * composer and ignores the Int in p2.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.details.ItemSelectAction
import app.media2.MainViewModel
import app.theme.AppTheme

class ListItemsLambda(
    private val listItem: h0.s_2,
    private val deleteItem: h0.s_2,
    private val fileDetails: AllFileDetailsData,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val width: Float,
    private val mainState: ItemSelectAction,
    private val height: Float,
    private val colors: AppTheme,
    changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.k_2
        p2 as Int
        val listItem = listItem
        val deleteItem = deleteItem
        val fileDetails = fileDetails
        val viewModel = viewModel
        val context = context
        val mainState = mainState
        val theme = colors
        // The flag value is the fixed 1610241 on every call; the constructor's changed argument is
        // not stored and has no effect.
        val changed = W.b_2.s(1610241)
        OtherListItems(listItem, deleteItem, fileDetails, viewModel, context, width, mainState, height, theme, composer, changed)
        return Unit
    }
}
