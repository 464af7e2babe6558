/*
 * Fixed app update options: the update type is always 1, and asset pack deletion is never allowed.
 */
package app.media2;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class ImmediateUpdateOptions extends AppUpdateOptions {
    @Override
    public final boolean allowAssetPackDeletion() {
        return false;
    }

    @Override
    public final int appUpdateType() {
        return 1;
    }
}
