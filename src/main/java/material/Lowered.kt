/*
 * Wraps reflective calls to library members. The constructor only records the owner class name,
 * member name and parameter types. On the first call, method is resolved, made accessible and
 * cached, and receiver picks the object to invoke on. The companion supplies Class constants for
 * building parameter lists, plus box and unbox helpers that convert between inline-class values
 * and their raw JVM form.
 */
package material

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * A library member under its lowered JVM name (mangled by inline-class parameters, or Kotlin-internal),
 * looked up once by its exact parameter types and called with the compiled argument list, so the library
 * decodes the default and changed masks itself. Members of a Kotlin object (ButtonDefaults, ...) are
 * called on its INSTANCE, members of a companion on the Companion. Unlike `runtime.Mangled` (cached by
 * name and arity), the exact types pick one overload of a shared name (Icon-ww6aTOc for Painter or
 * ImageVector), and instance members work.
 */
class Lowered(private val owner: String, private val name: String, private vararg val parameterTypes: Class<*>) {
    /**
     * Nothing is looked up at construction. A wrong owner or name therefore throws
     * ClassNotFoundException or NoSuchMethodException only on the first call. The member must be
     * declared on owner itself, since getDeclaredMethod skips inherited methods.
     */
    private val method: Method by lazy {
        Class.forName(owner).getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
    }
    /**
     * Chosen from method.declaringClass. A static method needs no receiver. A nested class named
     * Companion uses its outer class's static Companion field. Anything else reads a static
     * INSTANCE field, which throws NoSuchFieldException if the class has none.
     */
    private val receiver: Any? by lazy {
        val type = method.declaringClass
        when {
            Modifier.isStatic(method.modifiers) -> null
            type.enclosingClass != null && type.simpleName == "Companion" -> type.enclosingClass.getField("Companion").get(null)
            else -> type.getField("INSTANCE").get(null)
        }
    }

    /**
     * args must match parameterTypes in count and order; primitive values arrive boxed, and invoke
     * unboxes them.
     */
    fun call(vararg args: Any?): Any? = try {
        method.invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        // Rethrows the called member's own exception, so callers see it rather than the reflective
        // wrapper.
        throw e.targetException
    }

    companion object {
        /**
         * Primitive class tokens: getDeclaredMethod needs these for boolean, int, long and float
         * parameters rather than their box classes.
         */
        @JvmField val Z: Class<*> = java.lang.Boolean.TYPE
        @JvmField val I: Class<*> = java.lang.Integer.TYPE
        @JvmField val J: Class<*> = java.lang.Long.TYPE
        @JvmField val F: Class<*> = java.lang.Float.TYPE
        @JvmField val COMPOSER: Class<*> = androidx.compose.runtime.Composer::class.java
        @JvmField val MODIFIER: Class<*> = androidx.compose.ui.Modifier::class.java
        @JvmField val FUNCTION0: Class<*> = kotlin.jvm.functions.Function0::class.java
        @JvmField val FUNCTION1: Class<*> = kotlin.jvm.functions.Function1::class.java
        @JvmField val FUNCTION2: Class<*> = kotlin.jvm.functions.Function2::class.java
        @JvmField val FUNCTION3: Class<*> = kotlin.jvm.functions.Function3::class.java

        /**
         * Caches each inline class's box-impl method; the map may be shared across threads.
         */
        private val boxes = ConcurrentHashMap<Class<*>, Method>()

        /**
         * Boxes the raw JVM value of a Compose inline class (TextAlign, StrokeCap, TextUnit, ... whose
         * constructors are internal): compiled code holds them as their Int, Long or Float.
         */
        @JvmStatic
        fun <T : Any> box(type: Class<T>, raw: Any): T {
            // first throws NoSuchElementException if the type has no box-impl method.
            val box = boxes.getOrPut(type) { type.declaredMethods.first { it.name == "box-impl" } }
            // raw must be the boxed primitive of the class's underlying type; cast throws
            // ClassCastException if the result is not a T.
            return type.cast(box.invoke(null, raw))
        }

        /** The raw JVM value of a Compose inline class instance. */
        @JvmStatic
        fun unbox(value: Any): Any = value.javaClass.getMethod("unbox-impl").invoke(value)
    }
}
