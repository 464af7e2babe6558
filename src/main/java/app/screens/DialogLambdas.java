/*
 * Two static composable lambdas, created once, that wrap ScreenSlots.TITLE and
 * ScreenSlots.MESSAGE, each with its own fixed key.
 */
package app.screens;

public abstract class DialogLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-891733239, false, ScreenSlots.TITLE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl messageLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(196499136, false, ScreenSlots.MESSAGE);

}
