package app.screens;

public abstract class PermissionTextComposables {
    public static final e0.c_2 titleLambda;
    public static final e0.c_2 bodyLambda;

    static {
        ComposableContent content1 = ComposableContent.textTitleContent;
        // Both are created once at class load and shared by every caller.
        titleLambda = new e0.c_2(-675698335, content1, false);
        ComposableContent content2 = ComposableContent.textBodyContent;
        bodyLambda = new e0.c_2(2087330710, content2, false);
    }
}
