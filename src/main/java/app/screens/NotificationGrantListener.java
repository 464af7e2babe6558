/*
 * A one-argument callback for the notification permission switch. It takes a Boolean, logs the
 * notification button click event against the stored context, and passes the same Boolean on to
 * the FlowAction. It returns Unit.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;
import app.settings.ui.FlowAction;
import app.ui3.AppUtils;
import app.ui3.MediaUris;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationGrantListener implements Function1 {
    /**
     * Selects a switch branch, but both branches do the same work, so every value gives the same
     * behavior.
     */
    public final int caseIndex;
    public final Context context;
    public final FlowAction action;

    public NotificationGrantListener(Context context, FlowAction flowAction, int i) {
        this.caseIndex = i;
        this.context = context;
        this.action = flowAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException for a non-Boolean argument; a null passes the
                // cast and reaches the action as null.
                Boolean bool = (Boolean) obj;
                Uri uri = MediaUris.imagesUri;
                // Logging happens before the action runs, so the click is recorded even if the
                // action then throws.
                AppUtils.logAnalyticsEvent(this.context, "TiramisuPermission_Noti_Btn_Clk", null);
                this.action.invoke(bool);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                Uri uri2 = MediaUris.imagesUri;
                AppUtils.logAnalyticsEvent(this.context, "TiramisuPermission_Noti_Btn_Clk", null);
                this.action.invoke(bool2);
                return Unit.INSTANCE;
        }
    }
}
