/*
 * Wraps the Kotlin class reference of a Java class so that Java callers can read its simple and
 * qualified names.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection under R8's name. {@code a(cls)} is getOrCreateKotlinClass(cls); the
 * returned reference answers R8's {@code b()} (KClass.simpleName) and {@code c()} (KClass.qualifiedName).
 */
public final class x_2 {
    private final KClass<?> kClass;

    private x_2(KClass<?> kClass) {
        this.kClass = kClass;
    }

    /**
     * Builds a new wrapper on every call.
     */
    public static x_2 a(Class<?> cls) {
        return new x_2(Reflection.getOrCreateKotlinClass(cls));
    }

    /** KClass.getSimpleName(). */
    public String b() {
        // Null for anonymous classes.
        return kClass.getSimpleName();
    }

    /** KClass.getQualifiedName(). */
    public String c() {
        // Null for local and anonymous classes, which have no qualified name.
        return kClass.getQualifiedName();
    }
}
