/*
 * A semantics callback that does nothing, shared through the single NOOP instance.
 */
package ui.overlay

import semantics.SemanticsScope

class NoopConsumer : Function1<SemanticsScope, Unit> {

    override fun invoke(p0: SemanticsScope) {
    }

    companion object {
        
        @JvmField
        val NOOP = NoopConsumer()
    }
}
