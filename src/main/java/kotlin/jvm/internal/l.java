/*
 * Lets lambda classes extend Kotlin's Lambda, passing their parameter count through.
 */
package kotlin.jvm.internal;

/** kotlin.jvm.internal.Lambda under R8's name: the base of a lambda class with the given arity. */
public abstract class l<R> extends Lambda<R> {
    protected l(int arity) {
        super(arity);
    }
}
