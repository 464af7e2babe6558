/*
 * Static wrappers, each making one Android platform call on the object it is given: image decoder
 * allocators, window display cutout modes, bottom app bar shadow colors, the music stream's
 * minimum volume, job scheduling options and static layout line spacing. They keep no state and
 * can be called in any order. Callers must pass a non-null target, since every method calls
 * straight into it.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ImageDecoderAndWindowHints {
    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // Software allocation puts the decoded bitmap in ordinary memory, so CPU code can read and
        // change its pixels.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // ALWAYS lets the window extend into cutout areas on every edge of the screen.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        // A fully transparent color, so no spot shadow tint is drawn.
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    public static int getMusicStreamMinVolume(AudioManager audioManager) {
        // The lowest volume index the music stream accepts, which is not always zero.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // The job is held until a network matching this request is available.
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setSharedMemoryAllocator(ImageDecoder imageDecoder) {
        // Shared memory backs the decoded bitmap with a shared memory region.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SHARED_MEMORY);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        // The mode is stored as given, with no check that it is one of the platform's cutout mode
        // constants.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // SHORT_EDGES lets the window extend into cutouts only on the short edges of the screen.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Fully transparent, so no ambient shadow tint is drawn.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }
}
