package W

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

// ComposerImpl's members under the names R8 gave them, called on the Composer the compiled code
// holds (W.n_2 / W.k_2). Each is the public Composer member of the same meaning.

/** ComposerImpl.applier. */
val Composer.a: Applier<*> get() = applier

/** ComposerImpl.inserting (the field). */
val Composer.O: Boolean get() = inserting

/** ComposerImpl.getInserting(). */
fun Composer.A(): Boolean = inserting

/** ComposerImpl.compoundKeyHash (the field). */
val Composer.P: Int get() = compoundKeyHash

/** ComposerImpl.getSkipping(). */
fun Composer.B(): Boolean = skipping

/**
 * ComposerImpl.shouldExecute(parametersChanged, flags): run the body unless the parameters are
 * unchanged and the composer may skip. (Compose 1.7 has no pausable composition, which is the only
 * other case shouldExecute handles.)
 */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** ComposerImpl.startReplaceGroup(key). */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** ComposerImpl.startReplaceableGroup(key). */
fun Composer.X(key: Int) = startReplaceableGroup(key)

/** ComposerImpl.startRestartGroup(key). */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** ComposerImpl.endRestartGroup(): the scope to give the restart lambda, or null. */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** ComposerImpl.end(isNode): endNode() for a node, endReplaceGroup() for a group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** ComposerImpl.endNode(). */
fun Composer.r() = endNode()

/** ComposerImpl.endReplaceGroup(). */
fun Composer.s() = endReplaceGroup()

/** ComposerImpl.skipToGroupEnd(). */
fun Composer.R() = skipToGroupEnd()

/** ComposerImpl.rememberedValue(). */
fun Composer.L(): Any? = rememberedValue()

/** ComposerImpl.updateRememberedValue(value). */
fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** ComposerImpl.startReusableNode(). */
fun Composer.a0() = startReusableNode()

/** ComposerImpl.createNode(factory). */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** ComposerImpl.useNode(). */
fun Composer.k0() = useNode()

/** ComposerImpl.getCurrentCompositionLocalMap(). */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.currentCompositionLocalScope(), the same map. */
fun Composer.x(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.consume(local). */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** ComposerImpl.changed(Object). */
fun Composer.g(value: Any?): Boolean = changed(value)

/** ComposerImpl.changedInstance(Object). */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** ComposerImpl.changed(int). */
fun Composer.e(value: Int): Boolean = changed(value)

/** ComposerImpl.changed(boolean). */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** ComposerImpl.changed(long) (colors are passed as long). */
fun Composer.f(value: Long): Boolean = changed(value)

/** ComposerImpl.changed(float) (Dp values are passed as float). */
fun Composer.d(value: Float): Boolean = changed(value)

/**
 * RecomposeScopeImpl.block: the lambda that recomposes the scope. Setting it is updateScope(block).
 */
var ScopeUpdateScope.d: (Composer, Int) -> kotlin.Unit
    get() = runtime.RestartScopes.block(this)
    set(block) = updateScope(block)
