/*
 * Shared factory: every call passes Boolean.FALSE to androidx.compose.runtime.d_2.j and returns
 * the result.
 */
package app.screens;

import kotlin.jvm.functions.Function0;

public final class FalseStateProvider implements Function0 {
    public static final FalseStateProvider falseState = new FalseStateProvider();

    public final Object invoke() {
        return androidx.compose.runtime.d_2.j(Boolean.FALSE);
    }
}
