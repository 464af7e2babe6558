package app.ui3;

import app.composable.ComposableLambdaWrapper;

/**
 * Three lambda wrappers built once at class load, so every caller shares the same instances.
 */
public abstract class ComposableSingletons {
	public static final ComposableLambdaWrapper lambda1;
	public static final ComposableLambdaWrapper lambda2;
	public static final ComposableLambdaWrapper lambda3;

	static {
		ComposeContentLambda composableSingletons3 = ComposeContentLambda.cardIcon;
		lambda1 = new ComposableLambdaWrapper(-1592699287, composableSingletons3, false);

		ComposeContentLambda composableSingletons32 = ComposeContentLambda.cardIconEnd;
		lambda2 = new ComposableLambdaWrapper(-1947270508, composableSingletons32, false);

		AnimatedIconLambda composableSingletons33 = AnimatedIconLambda.INSTANCE;
		lambda3 = new ComposableLambdaWrapper(226260902, composableSingletons33, false);
	}
}
