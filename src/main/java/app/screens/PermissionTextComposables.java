/*
 * Builds two composable lambda holders once, when the class loads, around the text title and body
 * content. Each has its own fixed group key and is not tracked.
 */
package app.screens;

public abstract class PermissionTextComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda;

    static {
        ComposableContent content1 = ComposableContent.textTitleContent;
        // The integer is the holder's fixed group key and false turns tracking off; keeping the
        // key constant lets composition match this group across runs.
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-675698335, false, content1);
        ComposableContent content2 = ComposableContent.textBodyContent;
        bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2087330710, false, content2);
    }
}
