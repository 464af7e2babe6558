/*
 * Gives Java-facing names to Compose's autofill content types, which Kotlin callers cannot reach
 * directly, and exposes the password content type as a static field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

package k0

import androidx.compose.ui.autofill.ContentType

/** Compose UI's autofill ContentDataType (internal in Compose 1.7; public in the bytecode). */
typealias c_2 = androidx.compose.ui.autofill.ContentDataType

/** Compose UI's autofill ContentType (internal in Compose 1.7; public in the bytecode). */
typealias k_2 = ContentType

/** Compose UI's ContentType.Companion: `b` is ContentType.Password. */
object j_2 {
    @JvmField val b: ContentType = ContentType.Password
}
