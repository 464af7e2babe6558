package w0

/** Compose's ImageVector under the name the code imports. */
typealias g_2 = androidx.compose.ui.graphics.vector.ImageVector
