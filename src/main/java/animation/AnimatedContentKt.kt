/*
 * Lets code call Compose animation's AnimatedContent by turning null arguments into the library's
 * default-argument mask. It then passes the class and method names, the arguments, the caller's
 * composer and its changed bits to Mangled.call.
 */
package animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.Mangled

/**
 * Compose animation's AnimatedContentKt (a file facade Kotlin cannot name) as compiled code calls
 * it, with its composer and masks.
 */
object AnimatedContentKt {
    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
     * content); a null modifier, transitionSpec, contentAlignment or contentKey takes the library's
     * default.
     */
    @JvmStatic
    fun AnimatedContent(
        targetState: Any?, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Alignment?, label: String,
        contentKey: Any?, content: Any, composer: Composer, changed: Int,
    ) {
        // Each bit marks, by the parameter's place in the call, a parameter that takes its
        // default. For example, a null modifier and a null contentKey give 0b10 | 0b100000 =
        // 0b100010, which is 34.
        var default = 0
        if (modifier == null) default = default or 0b10
        if (transitionSpec == null) default = default or 0b100
        if (contentAlignment == null) default = default or 0b1000
        if (contentKey == null) default = default or 0b100000
        Mangled.call(
            "androidx.compose.animation.AnimatedContentKt", "AnimatedContent", targetState, modifier, transitionSpec,
            contentAlignment, label, contentKey, content, composer, changed, default,
        )
    }
}
