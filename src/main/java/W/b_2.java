/*
 * Gathers Compose runtime effect, composition-local provider and composer helpers as static
 * methods, for callers that pass the composer and changed flags by hand. Each method forwards to
 * the runtime's lowered JVM entry point. The effect helpers always pass 0 as the changed flags,
 * while the two CompositionLocalProvider forms pass the caller's flags through.
 */
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose runtime functions R8 merged into one class, called by their lowered JVM signatures
 * (composer and changed flags passed by hand).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    // Private constructor; the class is only used through its statics.
    private b_2() {
    }

    /** Updater.set(value, block) on the node being composed. */
    public static void q(Composer composer, Object value, Function2 block) {
        runtime.Updater.set(composer, value, block);
    }

    /** updateChangedFlags. */
    public static int s(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** currentCompositeKeyHash. */
    public static int l(Composer composer) {
        // The 0 is the changed-flags argument that the lowered getter takes.
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    // The LaunchedEffect blocks are taken as Object: Kotlin callers pass suspend lambdas (a
    // Function2 at run time, which Kotlin's types do not let them pass as one) or suspend-lambda classes.

    /** LaunchedEffect(key1, block). */
    public static void e(Composer composer, Object key1, Object block) {
        // The cast throws ClassCastException if block is not a Function2 at run time. Passing 0
        // gives no change information, so only the key decides when the effect relaunches.
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void f(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(vararg keys, block). */
    public static void g(Object[] keys, Object block, Composer composer) {
        // keys goes through as the vararg array itself; a change in any element relaunches the
        // effect.
        EffectsKt.LaunchedEffect(keys, (Function2) block, composer, 0);
    }

    /** DisposableEffect(key1, effect). */
    public static void d(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** SideEffect(effect). */
    public static void h(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** The coroutine scope rememberCoroutineScope() remembers (the caller remembers it). */
    public static CoroutineScope k(Composer composer) {
        // Each call builds a new scope with an empty context, so the result must be kept in
        // remembered state to survive recomposition.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** CompositionLocalProvider(value, content). */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        // Unlike the effect helpers, changed is forwarded exactly as the caller gives it.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(vararg values, content). */
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
