package app.ui3;

import app.composable.ComposableLambdaWrapper;

public abstract class ComposableSingletons2 {
	public static final ComposableLambdaWrapper lambda;

	static {
		// Single shared wrapper around the drop-down arrow icon, created at class load.
		DropDownArrowIcon composableSingletons3 = DropDownArrowIcon.INSTANCE;
		lambda = new ComposableLambdaWrapper(-221537076, composableSingletons3, false);
	}
}
