/*
 * Prints one standard-output line per completed scan, pairing the path with the returned Uri; a
 * null Uri appears as the text null.
 */
package app.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * MediaScannerConnection callback that logs each scan result.
 */
public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        String log = "Scanned " + path + " -> Uri: " + uri;
        System.out.println(log);
    }
}
