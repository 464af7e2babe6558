/*
 * Shows an image that Glide loads from a file path string, cropped by default and clickable only
 * when a click handler is given.
 */
package app.photo.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage as GlideComposeImage

/**
 * A file's picture loaded by Glide (glide compose's GlideImage) from its path, cropped to the
 * given bounds; [onClick], when given, makes it clickable.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
    path: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    onClick: (() -> Unit)? = null,
) {
    // Clickable is chained after the caller's modifier, so the click area covers the modified
    // bounds; without onClick the modifier passes through unchanged.
    GlideComposeImage(
        model = path,
        contentDescription = contentDescription,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        contentScale = contentScale,
    )
}
