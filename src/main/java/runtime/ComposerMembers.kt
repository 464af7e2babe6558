package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// ComposerImpl's members under the names the code calls them by, on the Composer it holds as
// runtime.ComposerImpl / ComposerEngine (or app.runtime.UiComposerImpl, app.compose.ComposerImpl).

/**
 * ComposerImpl.shouldExecute(parametersChanged, flags): run the body unless the parameters are
 * unchanged and the composer may skip. (Compose 1.7 has no pausable composition, which is the only
 * other case shouldExecute handles.)
 */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** ComposerImpl.shouldExecute (see [shouldExecute]) under another name. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(flags, parametersChanged)

/** ComposerImpl.startReplaceGroup(key). */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** ComposerImpl.end(isNode), see [end]. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** ComposerImpl.skipToGroupEnd(). */
fun Composer.skipGroup() = skipToGroupEnd()

/** ComposerImpl.useNode(). */
fun Composer.reuseNode() = useNode()

/** ComposerImpl.compoundKeyHash. */
val Composer.keyHash: Int get() = compoundKeyHash

/** ComposerImpl.getCurrentCompositionLocalMap(). */
fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.getCurrentCompositionLocalMap(). */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.changed(Object). */
fun Composer.changedValue(value: Any?): Boolean = changed(value)

/** ComposerImpl.changed(Object). */
fun Composer.isChanged(value: Any?): Boolean = changed(value)

/** ComposerImpl.changed(int). */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** ComposerImpl.changed(int). */
fun Composer.isIntChanged(value: Int): Boolean = changed(value)
