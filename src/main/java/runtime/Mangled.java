/*
 * Invokes a static library method found by its JVM name and the runtime classes of its arguments.
 * The first call for an owner, name and argument-class combination scans the owner's declared
 * methods and caches the match, and later calls with the same shapes reuse it. Exceptions thrown
 * by the called method come back unwrapped.
 */
package runtime;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls a library function whose JVM name Kotlin mangled (a Color, Dp or TextUnit parameter), by
 * that name, with the compiled argument list: the library decodes the default and changed masks.
 */
public final class Mangled {
    /**
     * Keys are owner#name followed by each argument's class name or null, so a key can end in
     * ,java.lang.Integer,null for an Integer then a null argument.
     */
    private static final ConcurrentHashMap<String, Method> CACHE = new ConcurrentHashMap<>();

    private Mangled() {
    }

    public static Object call(Class<?> owner, String jvmName, Object... args) {
        StringBuilder key = new StringBuilder(owner.getName()).append('#').append(jvmName);
        for (Object a : args) key.append(',').append(a == null ? "null" : a.getClass().getName());
        Method method = CACHE.get(key.toString());
        if (method == null) {
            for (Method m : owner.getDeclaredMethods()) {
                // The first declared method with this name, arity and fitting argument types is
                // taken.
                if (m.getName().equals(jvmName) && m.getParameterCount() == args.length && fits(m, args)) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("No " + jvmName + " with " + args.length + " arguments in " + owner);
            }
            method.setAccessible(true);
            CACHE.put(key.toString(), method);
        }
        try {
            // The null receiver restricts calls to static methods.
            return method.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            // The method's own unchecked exception or error is rethrown as is; only a checked
            // cause gets wrapped in RuntimeException.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object call(String owner, String jvmName, Object... args) {
        try {
            return call(Class.forName(owner), jvmName, args);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean fits(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            if (a == null) {
                // A null fits any reference parameter but never a primitive one.
                if (t.isPrimitive()) return false;
            } else if (t.isPrimitive()) {
                // A primitive parameter needs its exact wrapper: an Integer argument for a long
                // parameter fails, since Long.class is not Integer.class.
                if (box(t) != a.getClass()) return false;
            } else if (!t.isInstance(a)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == boolean.class) return Boolean.class;
        if (t == double.class) return Double.class;
        if (t == char.class) return Character.class;
        if (t == byte.class) return Byte.class;
        // Parameter types are never void, so short is the only primitive left here.
        return Short.class;
    }
}
