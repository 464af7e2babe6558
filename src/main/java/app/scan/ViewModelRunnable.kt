package app.scan

/** Posts the recycle bin's size text to the view model ([StatusPostRunnable]) under the name the restore job uses. */
typealias ViewModelRunnable = StatusPostRunnable
