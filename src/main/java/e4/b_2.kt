package e4

import dagger.hilt.internal.GeneratedComponentManager

/**
 * dagger.hilt.internal.GeneratedComponentManager under R8's names: `b()` is its
 * generatedComponent(), so an implementation of `b()` is the real component manager.
 */
interface b_2 : GeneratedComponentManager<Any> {
    fun b(): Any

    override fun generatedComponent(): Any = b()
}
