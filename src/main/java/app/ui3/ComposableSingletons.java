/*
 * Builds the shared composable lambdas once, when the class loads: two wrap ComposeContentLambda's
 * card icon contents and one wraps AnimatedIconLambda, each as a ComposableLambdaImpl with its own
 * fixed key.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
	public static final ComposableLambda lambda1;
	public static final ComposableLambda lambda2;
	public static final ComposableLambda lambda3;
	/** The animated card's content (lambda3: the add-to-playlist or expand icon for the selected flag), as ButtonContent names it. */
	public static final ComposableLambda cardContent;

	static {
		ComposeContentLambda composableSingletons3 = ComposeContentLambda.cardIcon;
		lambda1 = new ComposableLambdaImpl(-1592699287, false, composableSingletons3);

		ComposeContentLambda composableSingletons32 = ComposeContentLambda.cardIconEnd;
		lambda2 = new ComposableLambdaImpl(-1947270508, false, composableSingletons32);

		AnimatedIconLambda composableSingletons33 = AnimatedIconLambda.INSTANCE;
		lambda3 = new ComposableLambdaImpl(226260902, false, composableSingletons33);
		// cardContent is assigned the very same object as lambda3, so the two fields always refer
		// to one lambda.
		cardContent = lambda3;
	}
}
