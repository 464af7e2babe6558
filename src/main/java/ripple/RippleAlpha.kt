package ripple

/** Compose's RippleAlpha under the name the code casts to. */
typealias RippleAlpha = androidx.compose.material.ripple.RippleAlpha

/** The alpha a pressed ripple is drawn with (RippleAlpha.pressedAlpha). */
val androidx.compose.material.ripple.RippleAlpha.alpha: Float get() = pressedAlpha
