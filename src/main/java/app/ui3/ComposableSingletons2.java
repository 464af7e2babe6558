/*
 * Holds one composable lambda around DropDownArrowIcon, created when the class loads, so every use
 * shares the same wrapper.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons2 {
	public static final ComposableLambda lambda;

	static {
		DropDownArrowIcon composableSingletons3 = DropDownArrowIcon.INSTANCE;
		lambda = new ComposableLambdaImpl(-221537076, false, composableSingletons3);
	}
}
