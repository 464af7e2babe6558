/*
 * Builds ButtonElevation and CardElevation objects through their declared constructors. Each slot
 * is filled either from the caller's value or from a material3 token getter, as the defaults mask
 * chooses. button and card pass their values and a token class name to resolve. resolve looks up
 * the getter list in tokenGetters and returns one Float per slot, in constructor order. The lazily
 * found constructor then receives those Floats followed by a null marker.
 */
package material

import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardElevation

/**
 * ButtonDefaults.buttonElevation and CardDefaults.cardElevation as R8 left them in the compiled code:
 * without a composer (their bodies use it only for source markers). A set bit of [defaults] takes the
 * library's token value (FilledButtonTokens / FilledCardTokens) for that parameter.
 */
object Elevations {
    /**
     * Index i here is both bit i of defaults and constructor argument i, so this list must follow
     * ButtonElevation's parameter order.
     */
    private val buttonTokens = listOf("ContainerElevation", "PressedContainerElevation", "FocusContainerElevation",
        "HoverContainerElevation", "DisabledContainerElevation")
    /**
     * A card has six slots, with DraggedContainerElevation at index 4. A card's disabled bit is
     * therefore 1 shl 5 = 32, while a button's is 1 shl 4 = 16.
     */
    private val cardTokens = listOf("ContainerElevation", "PressedContainerElevation", "FocusContainerElevation",
        "HoverContainerElevation", "DraggedContainerElevation", "DisabledContainerElevation")

    private val buttonConstructor by lazy {
        // Looks for five primitive float parameters followed by a DefaultConstructorMarker; it is
        // found once, on first use.
        ButtonElevation::class.java.getDeclaredConstructor(*Array(5) { Lowered.F }, kotlin.jvm.internal.DefaultConstructorMarker::class.java)
    }
    private val cardConstructor by lazy {
        CardElevation::class.java.getDeclaredConstructor(*Array(6) { Lowered.F }, kotlin.jvm.internal.DefaultConstructorMarker::class.java)
    }

    /** ButtonDefaults.buttonElevation(defaultElevation, pressed, focused, hovered, disabled) in dp. */
    @JvmStatic
    fun button(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, disabled: Float, defaults: Int): ButtonElevation {
        // Example: defaults = 0b10001 (17) takes the ContainerElevation and
        // DisabledContainerElevation tokens, and keeps pressed, focused and hovered as passed.
        val values = resolve("FilledButtonTokens", buttonTokens, floatArrayOf(defaultElevation, pressed, focused, hovered, disabled), defaults)
        // toTypedArray spreads the five boxed Floats, and null fills the marker slot.
        return buttonConstructor.newInstance(*values.toTypedArray(), null)
    }

    /** CardDefaults.cardElevation(defaultElevation, pressed, focused, hovered, dragged, disabled) in dp. */
    @JvmStatic
    fun card(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float, disabled: Float, defaults: Int): CardElevation {
        // Same as button but with six slots, so dragged is read from bit 4 and disabled from bit
        // 5.
        val values = resolve("FilledCardTokens", cardTokens, floatArrayOf(defaultElevation, pressed, focused, hovered, dragged, disabled), defaults)
        return cardConstructor.newInstance(*values.toTypedArray(), null)
    }

    /**
     * Builds one Lowered per token name, all on the same owner class; each getter method is
     * resolved only when it is first called.
     */
    private val tokenGetters = mapOf(
        "FilledButtonTokens" to buttonTokens, "FilledCardTokens" to cardTokens,
    ).mapValues { (tokens, names) -> names.map { Lowered("androidx.compose.material3.tokens.$tokens", "get$it-D9Ej5fM") } }

    private fun resolve(tokens: String, names: List<String>, given: FloatArray, defaults: Int): List<Any> {
        val getters = tokenGetters.getValue(tokens)
        // Each index reads its own bit. A set bit calls the getter every time, while a clear bit
        // takes the caller's value. Bits beyond the list's length are ignored.
        return names.indices.map { i -> if (defaults and (1 shl i) != 0) getters[i].call() as Float else given[i] }
    }
}
