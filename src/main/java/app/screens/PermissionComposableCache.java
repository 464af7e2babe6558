package app.screens;

public abstract class PermissionComposableCache {
    public static final e0.c_2 titleLambda;
    public static final e0.c_2 messageLambda;

    static {
        ComposableContent contentF = ComposableContent.cacheTitleContent;
        // Both lambdas are created once when the class loads and are shared by all callers.
        titleLambda = new e0.c_2(-1926405257, contentF, false);
        ComposableContent contentG = ComposableContent.cacheMessageContent;
        messageLambda = new e0.c_2(729226681, contentG, false);
    }
}
