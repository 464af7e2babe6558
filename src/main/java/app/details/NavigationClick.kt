/*
 * Picks a destination by action. Actions 0 and 1 both call openFolderSelect(activity, true) and
 * pass HomeScreen and FolderSelectScreen to c_2.Z. Action 2 and every other value call
 * openThumbsGrid and pass HomeScreen and ThumbsDataGridScreen. The view model and navigation calls
 * run only when the activity is not null, but c_2.i0 receives the activity in every branch, null
 * included.
 */
package app.details

import android.app.Activity
import app.media2.MainViewModel
import com.bumptech.glide.c_2
import navigation.NavController

class NavigationClick(
    val activity: Activity?,
    val navController: NavController,
    val viewModel: MainViewModel,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (activity != null) {
                    viewModel.openFolderSelect(activity, true)
                    c_2.Z(navController, "HomeScreen", "FolderSelectScreen", true)
                }
                c_2.i0(activity)
            }
            1 -> {
                if (activity != null) {
                    viewModel.openFolderSelect(activity, true)
                    c_2.Z(navController, "HomeScreen", "FolderSelectScreen", true)
                }
                c_2.i0(activity)
            }
            2 -> {
                if (activity != null) {
                    viewModel.openThumbsGrid(activity)
                    c_2.Z(navController, "HomeScreen", "ThumbsDataGridScreen", true)
                }
                c_2.i0(activity)
            }
            else -> {
                if (activity != null) {
                    viewModel.openThumbsGrid(activity)
                    c_2.Z(navController, "HomeScreen", "ThumbsDataGridScreen", true)
                }
                c_2.i0(activity)
            }
        }
    }
}
