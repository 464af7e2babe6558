/*
 * Flips the selection flag of one file group, then asks the view model to apply the new state to
 * the items in that group. The id field picks a branch. Branch 2, branch 1, branch 0 and the else
 * branch for any other value all run the same two steps with the same arguments, so every id gives
 * the same result.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import h0.ItemList
import v4.Function0
import h4.Unit

class MainActivityActionLambda(
    private val allFileDetailsData: AllFileDetailsData,
    private val mainActivityViewModel:MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val deleteListItemGroupBy: ItemList,
    private val itemType: ItemCallbacks,
    private val id:Int,
) : Function0<h4.Unit> {
    override fun invoke(): Unit {
        when(id){

            2-> {
                // The toggle must come first because selected.value is read straight after it. The
                // view model therefore gets the state after the toggle: a group that was false is
                // passed true.
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy, itemType
                )

            }
            1-> {
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy, itemType
                )

            }

            0-> {
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy, itemType
                )

            }
            else-> {
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy, itemType
                )
            }
        }
        return Unit
    }

}
