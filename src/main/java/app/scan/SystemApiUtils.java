/*
 * Static one-call wrappers around platform APIs covering text layout and font settings, broadcast
 * receiver registration, notification channels and a day count between two temporals. The channel
 * helpers create or look up channels by fixed id strings, so a getter finds a channel only after
 * one with that id has been created through the NotificationManager.
 */
package app.scan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.StaticLayout;


import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;

public abstract class SystemApiUtils {
    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
    public static void clearFontVariation(Paint paint) {
        // Passing null removes any variation settings previously applied to this paint.
        paint.setFontVariationSettings(null);
    }
    public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Uses the three-argument registerReceiver, where the fixed value 4 is the flags argument.
        context.registerReceiver(receiver, filter, 4);
    }


    public static NotificationChannel createOfflineChannel(int level) {
        // Uses the same id that getOfflineChannel looks up, so the two pair up once this channel
        // has been created through the NotificationManager; level is passed through as the
        // importance.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", level);
    }
    public static void setFontVariation(Paint paint, String variations) {
        paint.setFontVariationSettings(variations);

    }
    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the named permission can deliver to this receiver, and the null
        // scheduler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
    public static NotificationChannel createScanChannel(String name) {
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        "default_scan",
                        name,
                        importance
                );
        return notificationChannel;
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static long daysBetween(Temporal start, Temporal endExclusive) {
        // Counts whole days and drops any partial day: noon to noon three days later gives 3, one
        // hour short of that gives 2, and an end before start gives a negative count.
        return ChronoUnit.DAYS.between(start, endExclusive);
    }
    public static NotificationChannel createAvailabilityChannel(String name) {
        // High importance with the caller's display name; getAvailabilityChannel finds it by the
        // same id.
        NotificationChannel channel = new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH
        );
        return channel;
    }
    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void noOp() {}
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
    public static void clearDescription(NotificationChannel channel) {
        channel.setDescription("");
    }

    /**
     * Runs before a notification channel is created; like noOp it has nothing to set up, the
     * channel classes being part of the platform from API 26.
     */
    public static void prepareChannel() {
        noOp();
    }

    /** Whether the device runs Android 8.0 (API 26) or later, where notification channels exist. */
    public static boolean isApi26OrLater() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    /** Whether the device runs Android 10 (API 29) or later, where MediaStore's types and paths differ. */
    public static boolean isApi29OrLater() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }
}
