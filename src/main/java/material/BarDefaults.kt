/*
 * Holds one elevation value, read reflectively from a material3 token getter.
 */
package material

/** material3 TopAppBarDefaults values read by compiled code: elevation = the small top app bar's on-scroll container elevation (dp). */
object BarDefaults {
    /**
     * Read once while the object initializes; the cast fails if the getter returns anything but a
     * Float.
     */
    @JvmField
    val elevation: Float =
        Lowered("androidx.compose.material3.tokens.TopAppBarSmallTokens", "getOnScrollContainerElevation-D9Ej5fM").call() as Float
}
