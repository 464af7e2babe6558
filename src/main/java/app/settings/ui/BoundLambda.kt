/*
 * Holds up to five captured values plus a kind, and on invoke casts them to the parameters of one
 * target. Kinds 0, 1 and 2 call a settings, permission or recycle-bin item composable with a
 * Composer from p1. Kind 3, and any unmatched kind, launches an ExcludeFileSizeSaver block in the
 * captured scope. The five-argument constructor fixes kind 3 with typed captures. The
 * seven-argument one takes any kind with untyped captures, so its caller must match the casts
 * invoke performs for that kind.
 */
package app.settings.ui

import android.content.Context
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.StateHolder
import app.item.RecycleBinFile
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.screens.DismissAction
import app.screens.NotificationGrantListener
import app.screens.StorageGrantListener
import app.filter.ExcludeFileSizeSaver
import app.theme.AppTheme
import app.ui.UiHelpers
import app.ui3.AppPreferences
import app.screens.PermissionComposables
import com.bumptech.glide.RecycleBinComposables
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BoundLambda : Function2<Any?,Any?,Any?>
{
    /**
     * Picks the invoke branch; only 0, 1 and 2 have their own cases.
     */
    val kind: Int
    /**
     * The five bound fields have no fixed type; each branch gives them its own meaning.
     */
    val boundOne: Any?
    val boundTwo: Any?
    val boundThree: Any?
    val boundFour: Any?
    val boundFive: Any?

    constructor(scope: CoroutineScope, preferences: AppPreferences?, context: Context, mainViewModel: MainViewModel, onDismiss: () -> Unit)
    {
        // The parameter order matches the else branch's casts: scope launches, and preferences,
        // context, view model and callback go to ExcludeFileSizeSaver.
        kind = 3
        boundOne = scope
        boundTwo = preferences
        boundThree = context
        boundFour = mainViewModel
        boundFive = onDismiss
    }

    constructor(boundOne: Any?, boundTwo: Any?, boundThree: Any?, boundFour: Any?, boundFive: Any?, ignored: Int, kind: Int)
    {
        // ignored is not stored.
        this.kind = kind
        this.boundOne = boundOne
        this.boundTwo = boundTwo
        this.boundThree = boundThree
        this.boundFour = boundFour
        this.boundFive = boundFive
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when(kind)
        {
            0->{
                val composer=p1 as Composer

                // The ActivityContextAction and ClickAction casts are nullable, so null captures
                // pass; a null StateHolder capture makes the cast throw.
                UiHelpers.SettingsOptions(
                    boundOne as StateHolder,
                    boundTwo as StateHolder,
                    boundThree as ActivityContextAction?,
                    boundFour as ClickAction?,
                    boundFive as ClickAction?,
                    composer,ComposerUtils.updateChangedFlags(55)
                )
                return Unit
            }

            1->{

                val composer=p1 as Composer

                PermissionComposables.PermissionOptions(
                    boundOne as StateHolder?,
                    boundTwo as StateHolder?,
                    boundThree as DismissAction?, boundFour as StorageGrantListener?, boundFive as NotificationGrantListener?, composer, ComposerUtils.updateChangedFlags(55)
                )
                return Unit
            }

            2 ->{

                val composer=p1 as Composer
                // The file, view model and request builder casts are non-null; theme and context
                // may be null.
                RecycleBinComposables.RecycleBinFileItem(
                    boundOne as RecycleBinFile, boundTwo as AppTheme?, boundThree as RecycleBinViewModel, boundFour as Context?, boundFive as RequestBuilder<*>, composer, ComposerUtils.updateChangedFlags(37385)
                )
                return Unit
            }


            else->
            {
                // p1 carries an Int value and p2 a Boolean flag. Both go to ExcludeFileSizeSaver
                // with the captures, and the block runs in the launched coroutine, so invoke
                // returns Unit without waiting for it.
                val value = p1 as Int
                val is_active = p2 as Boolean
                (boundOne as CoroutineScope).launch(
                    block = ExcludeFileSizeSaver(
                        is_active, boundTwo as AppPreferences?, boundThree as Context, value, boundFour as MainViewModel, boundFive as () -> Unit
                    )
                )
                return Unit

            }
        }
    }
}
