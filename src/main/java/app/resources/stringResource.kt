/*
 * Calls Compose's stringResource through a reflective lookup, from code that holds an explicit
 * composer.
 */
package app.resources

import androidx.compose.runtime.Composer
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I

/**
 * The lookup is built once when the file loads and reused by every call, which passes the id, the
 * composer and 0.
 */
private val lowered = Lowered("androidx.compose.ui.res.StringResources_androidKt", "stringResource", I, COMPOSER, I)

/** Compose's stringResource(id) called from compiled code with its composer. */
fun stringResource(id: Int, composer: Composer): String = lowered.call(id, composer, 0) as String
