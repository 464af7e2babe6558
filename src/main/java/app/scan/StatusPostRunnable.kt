/*
 * Runnable that writes its message into MainActivityViewModel's shared serviceStatusText when run,
 * whatever the kind value is.
 */
package app.scan

import viewmodel.MainActivityViewModel

class StatusPostRunnable(private val viewModel: MainActivityViewModel, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MainActivityViewModel.serviceStatusText.value = message
            else -> MainActivityViewModel.serviceStatusText.value = message
        }
    }
}
