package e2

import androidx.compose.runtime.DisposableEffectResult

/** The empty onDispose {} result of NavHost's lifecycle-owner DisposableEffect, under R8's name. */
fun x_2(): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {}
}
