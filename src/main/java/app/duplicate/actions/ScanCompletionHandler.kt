/*
 * Finishes a scan for one list chosen by caseIndex. When the Boolean argument is true, it
 * processes that list on the view model and builds a follow-up job. In every case it then sets
 * loadingState to false. Cases 0, 1, 2, 4, 5, 6 and the rest call applySortOrder with a list and
 * that list's own sort-order holder. Case 3 instead passes excludedItemList with a GroupComparator
 * to s_2.f0. Each follow-up job is built from listState and null, then handed to D_2.x together
 * with scope.
 */
package app.duplicate.actions

import G.C_2
import G4.B_2
import G4.D_2
import W.W_2
import app.details.LoadDataLambda
import app.details.RefreshFilesSuspend
import app.documents.LoadDocsCoroutine
import app.gallery.ui.DataSourceResumeJob
import app.gallery.ui.LoaderTask
import app.media2.MainViewModel
import app.sorting.GroupComparator
import app.videos.LoadVideoCoroutine
import app.whatsapp.LoadWhatsAppCoroutine
import i4.s_2

class ScanCompletionHandler(
    private val viewModel: MainViewModel,
    private val scope: B_2,
    private val loadingState: W_2,
    private val listState: C_2,
    private val caseIndex: Int
) : v4.c_2<Boolean, Unit> {

    /**
     * loadingState is cleared after the optional work in each branch, so it ends false even when
     * scanCompleted is false.
     */
    override fun invoke(scanCompleted: Boolean) {
        when (caseIndex) {
            0 -> {
                if (scanCompleted) {
                    // applySortOrder returns before D_2.x is called, so the list has already been
                    // processed when the job is handed over.
                    viewModel.applySortOrder(viewModel.audioItemList, viewModel.audioSortOrder)
                    D_2.x(scope, null, 0, DelayedRepositoryCoroutine(listState, null), 3)
                }

                loadingState.value = false
            }

            1 -> {
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.docsItemList, viewModel.docsSortOrder)
                    D_2.x(scope, null, 0, LoadDocsCoroutine(listState, null), 3)
                }

                loadingState.value = false
            }

            2 -> {
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.folderItemList, viewModel.folderSortOrder)
                    D_2.x(scope, null, 0, RefreshFilesSuspend(listState, null), 3)
                }

                loadingState.value = false
            }

            3 -> {
                if (scanCompleted) {
                    // The second element of the blurrySortOrder pair picks GroupComparator(25)
                    // when true and GroupComparator(26) when false.
                    val blurrySortPair = viewModel.blurrySortOrder.value
                    if (blurrySortPair.second) {
                        // s_2.f0 is called only for lists of two or more items, so an empty or
                        // single-item list is left as is.
                        if (viewModel.excludedItemList.size > 1) {
                            s_2.f0(viewModel.excludedItemList, GroupComparator(25))
                        }
                    } else if (viewModel.excludedItemList.size > 1) {
                        s_2.f0(viewModel.excludedItemList, GroupComparator(26))
                    }

                    D_2.x(scope, null, 0, LoadDataLambda(listState, null), 3)
                }

                loadingState.value = false
            }

            4 -> {
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.photoItemList, viewModel.photoSortOrder)
                    D_2.x(scope, null, 0, LoaderTask(listState, null), 3)
                }

                loadingState.value = false
            }

            5 -> {
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.similarPhotoItemList, viewModel.similarPhotoSortOrder)
                    D_2.x(scope, null, 0, DataSourceResumeJob(listState, null), 3)
                }

                loadingState.value = false
            }

            6 -> {
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.videoItemList, viewModel.videoSortOrder)
                    D_2.x(scope, null, 0, LoadVideoCoroutine(listState, null), 3)
                }

                loadingState.value = false
            }

            else -> {
                // caseIndex 7 and any value outside 0 to 6 use the WhatsApp list and its sort
                // order.
                if (scanCompleted) {
                    viewModel.applySortOrder(viewModel.whatsAppItemList, viewModel.whatsAppSortOrder)
                    D_2.x(scope, null, 0, LoadWhatsAppCoroutine(listState, null), 3)
                }

                loadingState.value = false
            }
        }
    }
}
