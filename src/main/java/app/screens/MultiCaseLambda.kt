/*
 * Acts as a composable content function that holds three untyped arguments and casts them
 * according to caseIndex. Case 0 passes a Context, RecycleBinFile and AppTheme to a call on
 * com.bumptech.glide.d_2. The other cases pass the first two objects and a callback to a lifecycle
 * composable.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.compose.LifecycleObserverEffect
import app.compose.OnLifecycleEventHandler
import app.item.RecycleBinFile
import app.lifecycle.LifecycleOwnerHolder
import app.lifecycle.LifecycleOwnerWrapper
import app.theme.AppTheme

class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val `$changed`: Int,
    val caseIndex: Int
) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, i: Int) {
        // Each branch sets bit 1 in the stored flags before calling updateChangedFlags. If the
        // stored objects lack the types a case expects, the casts throw ClassCastException when
        // invoke runs.
        when (caseIndex) {
            0 -> {
                com.bumptech.glide.d_2.b(
                    first as Context, second as RecycleBinFile, third as AppTheme, composer,
                    updateChangedFlags(`$changed` or 1)
                )
            }

            1 -> {
                val `$changed` = updateChangedFlags(this.`$changed` or 1)
                LifecycleObserverEffect(
                    first as androidx.lifecycle.x_2,
                    second as LifecycleOwnerHolder,
                    third as (Any?) -> Unit,
                    composer,
                    `$changed`
                )
            }

            else -> {
                val `$changed` = updateChangedFlags(this.`$changed` or 1)
                OnLifecycleEventHandler(
                    first as androidx.lifecycle.x_2,
                    second as LifecycleOwnerWrapper,
                    third as (Any?) -> Unit,
                    composer,
                    `$changed`
                )
            }
        }
    }
}
