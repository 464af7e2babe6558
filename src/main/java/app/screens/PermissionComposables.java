package app.screens;

public abstract class PermissionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;

    static {
        ComposableContent content = ComposableContent.permissionContent;
        // Built once at class load; every caller shares this single instance.
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1880304237, false, content);
    }

    /**
     * The permission dialog's portrait layout (com.bumptech.glide.c_2.C): the storage and
     * notification switches and the skip button, as the settings screen shows them.
     */
    public static void PermissionOptions(androidx.compose.runtime.MutableState storageState,
            androidx.compose.runtime.MutableState notificationState, DismissAction onSkip,
            StorageGrantListener storageHandler, NotificationGrantListener notificationHandler,
            androidx.compose.runtime.Composer composer, int changed) {
        com.bumptech.glide.c_2.C(storageState, notificationState, onSkip, storageHandler, notificationHandler, composer, changed);
    }
}
