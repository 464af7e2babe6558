package app.screens;

public abstract class PermissionComposables {
    public static final e0.c_2 lambda;

    static {
        ComposableContent content = ComposableContent.permissionContent;
        // Built once at class load; every caller shares this single instance.
        lambda = new e0.c_2(-1880304237, content, false);
    }
}
