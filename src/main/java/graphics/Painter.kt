package graphics

/** Compose's ImageVector, which the code holds as its "painter" (an icon's vector image). */
typealias Painter = androidx.compose.ui.graphics.vector.ImageVector
