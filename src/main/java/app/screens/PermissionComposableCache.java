/*
 * Builds two composable lambda holders once, when the class loads, around the cached title and
 * message content. Each has its own fixed group key and is not tracked.
 */
package app.screens;

public abstract class PermissionComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl messageLambda;

    static {
        ComposableContent contentF = ComposableContent.cacheTitleContent;
        // The integer is the holder's fixed group key and false turns tracking off; keeping the
        // key constant lets composition match this group across runs.
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1926405257, false, contentF);
        ComposableContent contentG = ComposableContent.cacheMessageContent;
        messageLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(729226681, false, contentG);
    }
}
