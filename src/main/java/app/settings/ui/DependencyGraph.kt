/*
 * Each singleton below is built lazily through a numbered AppDependencyProvider and cached by
 * DoubleCheck, so every later get returns the same instance. The graph also hands out builders for
 * service and view-model components that keep a reference back to it. Services reach the
 * singletons through ServiceGraph, and HiltViewModelFactory takes its view models from
 * ViewModelGraph's map.
 */
package app.settings.ui

import android.app.Service
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cache.stats.CacheEvictor
import app.cache.stats.CacheStatsTracker
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.data.RecycleBinDao
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The application's singleton graph, in the shape of Hilt's generated singleton component: each
 * dependency comes from an [AppDependencyProvider] with its id and is built once.
 */
class DependencyGraph(context: Context) : GeneratedComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /** Holds the application context, as Hilt's ApplicationContextModule does. */
    class ApplicationContextModule(@JvmField val context: Context?)

    /**
     * Takes applicationContext rather than the given context, so no activity context is held for
     * the graph's lifetime.
     */
    @JvmField
    val mainViewModel = ApplicationContextModule(context.applicationContext)

    /**
     * Ids 1 to 4 each get their own cached provider; ids 0 and 5 go through fresh providers in
     * ViewModelGraph instead.
     */
    @JvmField
    val recycleBin: Provider<RecycleBin> = provider(1)

    @JvmField
    val notificationRepository: Provider<CacheStatsTracker> = provider(2)

    @JvmField
    val myDatabaseDao: Provider<RecycleBinDao> = provider(3)

    @JvmField
    val appDatabase: Provider<AppDatabase> = provider(4)

    /** The view models Hilt creates, as its generated activity component lists them. */
    val viewModelKeys: Map<Class<*>, Boolean> = mapOf(
        MainViewModel::class.java to true,
        RecycleBinViewModel::class.java to true,
    )

    /**
     * Generics are erased, so an id whose object is not a T fails with ClassCastException only
     * where the value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(id: Int): Provider<T> =
        DoubleCheck.provider(AppDependencyProvider(this, id) as Provider<T>)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        /**
         * The service is not kept: every service shares the same singleton graph.
         */
        override fun service(service: Service): ServiceComponentBuilder = this
        /**
         * Each build makes a new ServiceGraph over this same graph.
         */
        override fun build(): ServiceComponent = ServiceGraph(this@DependencyGraph)
    }

    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        // The handle and lifecycle are dropped, so the view models built here receive neither.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = ViewModelGraph(this@DependencyGraph)
    }

    /** A view model's component: a new MainViewModel or RecycleBinViewModel for each store. */
    class ViewModelGraph(private val graph: DependencyGraph) : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The map is built on each call and each get makes a new view model; the owning
         * ViewModelStore is what keeps one per store.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> = mapOf(
            MainViewModel::class.java to javax.inject.Provider { AppDependencyProvider(graph, 0).get() as ViewModel },
            RecycleBinViewModel::class.java to javax.inject.Provider {
                // The evictor comes from a fresh id-5 provider, while the recycle bin comes from
                // the cached singleton, so all RecycleBinViewModels share it.
                RecycleBinViewModel(AppDependencyProvider(graph, 5).get() as CacheEvictor, graph.recycleBin.get())
            },
        )

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    /** A service's component: it reaches the singletons through [singletonComponent]. */
    class ServiceGraph(override val singletonComponent: DependencyGraph) : ServiceComponent,
        app.scan.NodeDelegate, AlignmentCalculator
}
