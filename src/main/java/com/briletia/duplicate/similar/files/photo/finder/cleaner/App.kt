/*
 * The application creates its DependencyGraph on first use and hands that same graph out as the
 * generated component for injection.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.app.Application
import app.settings.ui.DependencyGraph
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application. It owns the singleton graph that Hilt's generated services reach through
 * [generatedComponent], as an @HiltAndroidApp application would.
 */
class App : Application(), GeneratedComponentManager<Any> {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * graph.
     */
    val graph: DependencyGraph by lazy { DependencyGraph(this) }

    override fun generatedComponent(): Any = graph
}
