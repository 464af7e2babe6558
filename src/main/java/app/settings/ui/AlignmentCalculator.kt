/*
 * Lets a service's injector reach the shared singleton graph.
 */
package app.settings.ui

/** What a service's generated component gives its injector: the singleton graph. */
interface AlignmentCalculator {
    val singletonComponent: DependencyGraph
}
