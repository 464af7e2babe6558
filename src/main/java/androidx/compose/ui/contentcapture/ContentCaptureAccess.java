/*
 * Casts the untyped manager to Compose UI's AndroidContentCaptureManager and hands it a sparse
 * array of view translation responses. The target method is Kotlin-internal, with a name mangled
 * by the ui_release suffix, so only Java code in this package can reach it.
 */
package androidx.compose.ui.contentcapture;

import android.util.LongSparseArray;
import android.view.translation.ViewTranslationResponse;

/**
 * Compose UI's content-capture manager (internal to Kotlin callers), reached from its package for
 * the app's copy of its translation-response runnable (app.screens.DispatchRunnable kind 12).
 */
public final class ContentCaptureAccess {
    private ContentCaptureAccess() {
    }

    /** Applies the translation responses [response] to the semantics nodes of [manager]. */
    @SuppressWarnings("unchecked")
    public static void onTranslationResponses(Object manager, LongSparseArray<?> response) {
        // A manager of any other type makes this cast throw ClassCastException.
        AndroidContentCaptureManager contentCaptureManager = (AndroidContentCaptureManager) manager;
        contentCaptureManager.onVirtualViewTranslationResponses$ui_release(
                contentCaptureManager, (LongSparseArray<ViewTranslationResponse>) response);
    }
}
