/*
 * Shared handler that provides no key at all. C is always false, and G always throws, since
 * lookups call G only after C returns true.
 */
package app.holder;

public final class NoLocal extends M1.a_2 {
    public static final NoLocal INSTANCE = new NoLocal();

    @Override
    public final boolean C(FunctionHolder functionHolder) {
        return false;
    }

    @Override
    public final Object G(FunctionHolder functionHolder) {
        throw new IllegalStateException("");
    }
}
