package app.ui3;

import app.composable.ComposableLambdaWrapper;

public abstract class ComposableSingletons3 {
	public static final ComposableLambdaWrapper lambda;

	static {
		// Single shared wrapper around the top bar content lambda, created at class load.
		ComposeContentLambda composableSingletons3 = ComposeContentLambda.topBarLambda;
		lambda = new ComposableLambdaWrapper(738064108, composableSingletons3, false);
	}
}
