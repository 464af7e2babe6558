/*
 * Pulls out the lambda a recompose scope reruns by reading its private block field reflectively.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.lang.reflect.Field;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reads the recompose lambda a restart scope holds (RecomposeScopeImpl.block, a private field). */
public final class RestartScopes {
    private RestartScopes() {
    }

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> block(ScopeUpdateScope scope) {
        try {
            // Only the scope's own class is searched, not its superclasses; a missing or
            // unreadable field becomes an IllegalStateException naming the scope.
            Field field = scope.getClass().getDeclaredField("block");
            field.setAccessible(true);
            return (Function2<Composer, Integer, Unit>) field.get(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No recompose lambda in " + scope, e);
        }
    }
}
