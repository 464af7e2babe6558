/*
 * Gives MoveToTrashService its dependencies before it starts. b() creates the component manager
 * once per instance with double-checked locking. The first onCreate uses the object it returns to
 * set the bin manager, the notification helper and a data source built over the database DAO, and
 * only then runs the lifecycle service's own onCreate.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import androidx.lifecycle.LifecycleService
import app.cache.stats.CacheEvictor
import app.settings.ui.AlignmentCalculator
import c4.h_2
import c4.b
import e4.b_2

/**
 * Hilt's generated base of [MoveToTrashService], written by hand in the shape of Hilt_ImageScanService: it
 * owns the service's component manager and injects the service's dependencies from the singleton
 * graph in onCreate.
 */
abstract class Hilt_MoveToTrashService : LifecycleService(), b_2 {
    /**
     * Volatile so that a manager written inside the lock is seen by threads whose first check runs
     * without the lock.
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

    override fun onCreate() {
        if (!injected) {
            // Set before injecting, so a repeated onCreate on this instance does not inject again.
            injected = true
            val injector = b()
            this as MoveToTrashService
        val singletonComponent = (injector as AlignmentCalculator).singletonComponent
        recycleBinManager = singletonComponent.recycleBin.get()
        helper = singletonComponent.notificationRepository.get()
        dataSource = CacheEvictor(singletonComponent.myDatabaseDao.get())
        }
        // Runs after injection, so the fields are set before LifecycleService dispatches its
        // create event.
        super.onCreate()
    }
}
