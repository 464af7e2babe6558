package app.ads

/** The build flags the ad code reads. */
object BuildConfig {
    /** False: this is a release build, so ad requests follow the user's ad settings. */
    const val isDebug: Boolean = false
}
