package app.ui3;

import android.net.Uri;
import android.provider.MediaStore;

import app.util.ComposeViewHelpers;

/**
 * External content URIs for images, audio, video and files, built once at class load.
 */
public abstract class MediaUris {
	public static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	public static final Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	public static final Uri filesUri = ComposeViewHelpers.isApi29OrLater() ? MediaStore.Files.getContentUri("external") : MediaStore.Files.getContentUri("external");

	/** Only files whose path starts with the primary storage root are scanned. */
	public static final String pathFilter = StorageInfo.INSTANCE.getStoragePath();

	/** Keeps the hashed files of the finished folder scan (util.ScanResultStore). */
	public static void storeScanResult(java.util.Collection<app.item.AllFileDetailsData> items) {
		util.ScanResultStore.INSTANCE.save(items);
	}
}
