/*
 * Lets callers pass a text colour as a raw Long instead of a Color.
 */
package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** material3 Text with the colour as a packed Color value (a q0.p_2 constant), as AdButtonLabel passes it. */
@Composable
fun Text(text: String, color: Long, fontSize: TextUnit) {
    // toULong keeps all 64 bits, sign bit included, so Color reads exactly the packed value the
    // caller held.
    androidx.compose.material3.Text(text = text, color = Color(color.toULong()), fontSize = fontSize)
}
