/*
 * Flips one file group's selection and tells the view model to apply the new state to that group's
 * items, always with ItemCallbacks.VIDEO as the item type. The branches for id 1, id 0 and any
 * other id run identical steps, so the id does not change the outcome.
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

class VideoFilterActionLambda(
    private val allFileDetailsData: AllFileDetailsData,
    private val mainActivityViewModel: MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val deleteListItemGroupBy: ItemList,
    private val id: Int,
) : Function0<h4.Unit> {
    override fun invoke(): Unit {
        when(id){

            1-> {
                // The toggle runs before selected.value is read, so a group that was unselected is
                // passed true.
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy,
                    ItemCallbacks.VIDEO
                )

            }

            0-> {
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy,
                    ItemCallbacks.VIDEO
                )

            }
            else-> {
                allFileDetailsData.toggleSelected()
                mainActivityViewModel.setGroupItemsSelected(
                    allFileDetailsData.selected.value, allFileDetailsData, mainClass, context, deleteListItemGroupBy,
                    ItemCallbacks.VIDEO
                )
            }
        }
        return Unit
    }

}
