/*
 * A single static composable lambda that wraps MessageContent.cancelContent, the white cancel
 * icon.
 */
package app.screens;

public abstract class ToolbarLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1249516988, false, MessageContent.cancelContent);
}
