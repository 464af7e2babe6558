/*
 * Holds one composable lambda around ComposeContentLambda's top bar content, created when the
 * class loads, so every use shares it.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons3 {
	public static final ComposableLambda lambda;

	static {
		ComposeContentLambda composableSingletons3 = ComposeContentLambda.topBarLambda;
		lambda = new ComposableLambdaImpl(738064108, false, composableSingletons3);
	}
}
