/*
 * Four media kinds, each pairing patterns a file should match with patterns that exclude it. The
 * patterns use % as a wildcard, and AUDIO excludes nothing.
 */
package app.media2;

import com.bumptech.glide.d_2;

import i4.ArrayUtils;
import i4.EmptyList;

import java.util.List;

public enum MediaCategory {
    IMAGE(d_2.L("image/%"), ArrayUtils.asList(new String[]{"%.psd", "%.tiff"})),
    AUDIO(d_2.L("audio/%"), EmptyList.INSTANCE),
    VIDEO(d_2.L("video/%"), d_2.L("%.wmv")),
    DOCUMENT(ArrayUtils.asList(new String[]{"application/%", "text/%"}), ArrayUtils.asList(new String[]{"%.zip", "%.apk"}));

    public final List<String> includePatterns;
    public final List<String> excludePatterns;

    MediaCategory(List includePatterns, List excludePatterns) {
        this.includePatterns = includePatterns;
        this.excludePatterns = excludePatterns;
    }
}
