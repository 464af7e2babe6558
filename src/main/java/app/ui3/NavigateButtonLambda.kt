/*
 * Replays a NavigateButton call with thirteen captured arguments and three flag words, casting p1
 * to the composer and ignoring p2.
 */
package app.ui3

import android.content.Context

class NavigateButtonLambda(
    private val context: Context,
    private val text: String,
    private val titleText: String,
    private val color: Long,
    private val size: Int,
    private val offsetX: Float,
    private val offsetY: Float,
    private val borderWidth: Float,
    private val backgroundColor: Float,
    private val iconRes: Float,
    private val iconPadding: Float,
    private val width: Long,
    private val onButtonClick: (Any?) -> Unit,
    private val flagsA: Int,
    private val flagsB: Int,
    private val flagsC: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.k_2
        p2 as Int
        // Only flagsA has bit 0 forced on before W.b_2.s, so 0x30 becomes s(0x31). flagsB goes
        // through s unchanged, and flagsC is passed raw.
        val changedA = W.b_2.s(flagsA or 1)
        val changedB = W.b_2.s(flagsB)
        NavigateButton(context, text, titleText, color, size, offsetX, offsetY, borderWidth, backgroundColor, iconRes, iconPadding, width, onButtonClick, composer, changedA, changedB, flagsC)
        return Unit
    }
}
