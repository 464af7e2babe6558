package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Thin static wrappers that pass fixed platform constants to platform APIs.
 */
public abstract class ImageDecoderAndWindowHints {
    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void clearSpotShadowColor(BottomAppBar bottomAppBar) {
        // 0 is a fully transparent color, so no spot shadow tint is drawn.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static int getMusicStreamMinVolume(AudioManager audioManager) {
        // 3 is AudioManager.STREAM_MUSIC.
        return audioManager.getStreamMinVolume(3);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setSharedMemoryAllocator(ImageDecoder imageDecoder) {
        // 2 is ImageDecoder.ALLOCATOR_SHARED_MEMORY.
        imageDecoder.setAllocator(2);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    /**
     * Any mode value is stored as given, with no range check.
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void clearAmbientShadowColor(BottomAppBar bottomAppBar) {
        // 0 is fully transparent, so no ambient shadow tint is drawn.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
