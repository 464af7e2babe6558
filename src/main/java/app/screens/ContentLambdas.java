/*
 * A single static composable lambda that wraps ScreenSlots.CONTENT under a fixed key.
 */
package app.screens;

public abstract class ContentLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1753831993, false, ScreenSlots.CONTENT);

}
