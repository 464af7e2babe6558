/*
 * Builds the dependencies for ImageScanService before its lifecycle starts. b() lazily creates a
 * component manager with double-checked locking, and the first onCreate casts b()'s result to
 * reach the singleton component. From that component it constructs the MainViewModel the service
 * uses, and only then calls LifecycleService.onCreate.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import androidx.lifecycle.LifecycleService
import app.cache.stats.CacheStatsTracker
import app.media2.MainViewModel
import app.scan.NodeDelegate
import app.settings.ui.AlignmentCalculator
import app.ui.UiHelpers
import app.ui3.RecycleBin
import c4.h_2
import e4.b_2
import c4.b

abstract class Hilt_ImageScanService : LifecycleService(), b_2 {
  /**
   * Volatile so that a thread passing the unlocked null check sees a fully constructed manager.
   */
  @Volatile
  @JvmField
  var componentManager: h_2? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  final override fun b(): Any {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
            if (componentManager == null) {
              componentManager = h_2(this)
            }
        }
      }
      return componentManager!!.b()
  }

  final override fun onCreate() {
      // This guard ensures the view model is built at most once per instance.
      if (!injected) {
        injected = true
        val injector = b() as NodeDelegate
        // This cast throws ClassCastException for any subclass other than ImageScanService, and it
        // smart-casts this so that viewModel can be assigned.
        this as ImageScanService
        val singletonComponent = (injector as AlignmentCalculator).singletonComponent
        val application = UiHelpers.findApplication(singletonComponent.mainViewModel.context)
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val recycleBinManager = singletonComponent.recycleBin.get()
        val notificationRepository =
            singletonComponent.notificationRepository.get()
        viewModel = MainViewModel(application, recycleBinManager, notificationRepository)
      }
      super.onCreate()
  }
}
