// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.MediaContent (not
// served here): the media asset of a native ad.
package com.google.android.gms.ads;

/**
 * Only one of the SDK's methods.
 */
public interface MediaContent {
    boolean hasVideoContent();
}
