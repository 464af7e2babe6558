/*
 * Handles the stop button of a running scan: it logs an analytics event, stops the scan that
 * matches type on MainViewModel, then calls navController.d().
 */
package app.ui3

import d2.d
import android.content.Context
import app.media2.MainViewModel

class StopScanLambda(
    private val context: Context,
    private val type: Int,
    private val mainViewModel: MainViewModel,
    private val navController: d2.z_2,
    private val id: Int
) :
    Function0<Unit> {
    override fun invoke() {
        // The event is logged before type is checked, so it is recorded for every type.
        AppUtils.logAnalyticsEvent(context, "DataScan_Stop_Btn_Clk", null)
        // Types 1 to 6 and 8 to 10 each stop one kind of scan. Type 7 or any other value matches
        // nothing, so no scan stops and d is not called.
        when (type) {
            1 -> {
                mainViewModel.stopSimilarScan(context)
                navController.d()
            }

            2 -> {
                mainViewModel.stopPhotoScan(context)
                navController.d()
            }

            3 -> {
                mainViewModel.stopVideoScan(context)
                navController.d()
            }

            4 -> {
                mainViewModel.stopDocsScan(context)
                navController.d()
            }

            5 -> {
                mainViewModel.stopWhatsAppScan(context)
                navController.d()
            }

            6 -> {
                mainViewModel.stopAudioScan(context)
                navController.d()
            }

            8 -> {
                    mainViewModel.stopBlurryScan(context)
                    navController.d()
                }

                9 -> {
                    mainViewModel.stopThumbsScan(context)
                    navController.d()
                }

                10 -> {
                    // Only the folder scan takes an extra argument, which is false here.
                    mainViewModel.stopFolderScan(context, false)
                    navController.d()
                }
            }
        }


}
