/*
 * Implements X1.k_2 with an a() that does nothing, for callers that need an instance with no
 * effect.
 */
package app.screens;

public final class EmptyLifecycleObserver implements X1.k_2 {
    @Override
    public final void a() {
    }
}
