/*
 * Read-only aliases for the shared native-card sizes, each getter returning the current shared
 * value on every read.
 */
package app.ads

import androidx.compose.ui.unit.TextUnit

/** The shared native-card sizes (NativeAdComposablesKt) under the names the asset layout reads them by. */
val nativeAdPadding: Float get() = padding

val nativeAdIconSize: Float get() = iconSize

val nativeAdButtonFontSize: TextUnit get() = callToActionFontSize
