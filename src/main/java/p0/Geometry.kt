package p0

import runtime.Mangled

/** Compose UI geometry's SizeKt. */
object e_2 {
    /** Size.center: the packed Offset of the centre of the packed Size [size]. */
    @JvmStatic fun a(size: Long): Long =
        Mangled.call("androidx.compose.ui.geometry.SizeKt", "getCenter-uvyYCjk", size) as Long
}
