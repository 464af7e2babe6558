/*
 * Forwarders to EdgeEffectCompat: c_2.a pulls an edge effect, while d_2 reads an effect's stretch
 * distance and pulls it, returning the distance actually consumed.
 */
package G1

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

/** androidx.core's EdgeEffectCompat.onPull (before API 31). */
object c_2 {
    @JvmStatic fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) =
        EdgeEffectCompat.onPull(effect, deltaDistance, displacement)
}

/** androidx.core's EdgeEffectCompat API 31 helpers: getDistance and onPullDistance. */
object d_2 {
    @JvmStatic fun b(effect: EdgeEffect): Float = EdgeEffectCompat.getDistance(effect)

    @JvmStatic fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
}
