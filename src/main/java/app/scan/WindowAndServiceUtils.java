/*
 * Static wrappers that each make one platform call: building WindowInsets through
 * WindowInsets.Builder, recording styleable attribute data for a CoordinatorLayout or
 * RecyclerView, and starting RestoreService in the foreground. createBuilder copies existing
 * insets into a new builder, and the apply methods then change that builder in place. The caller
 * still has to build it to get new WindowInsets.
 */
package app.scan;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService;

public abstract class WindowAndServiceUtils {
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray styledAttributes) {
        // The default style attribute is a fixed resource value here, whereas
        // saveRecyclerAttributes takes it from the caller; both pass 0 as the default style
        // resource.
        layout.saveAttributeDataForStyleable(context, attrs, set, styledAttributes, 2130968918, 0);
    }

    public static void saveRecyclerAttributes(RecyclerView view, Context context, int[] attrs, AttributeSet set, TypedArray styledAttributes, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, attrs, set, styledAttributes, defStyleAttr, 0);
    }

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void startForegroundWithNotification(RestoreService service, Notification notification) {
        // startForeground rejects an id of 0; posting another notification with id 23 replaces the
        // one shown for this service.
        service.startForeground(23, notification, 0x40000000);
    }

    /** The restore service's typed foreground start (API 34 and later): id 23, special use. */
    public static void startForegroundTyped(RestoreService service, Notification notification) {
        startForegroundWithNotification(service, notification);
    }
}
