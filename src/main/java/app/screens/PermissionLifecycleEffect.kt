/*
 * Refreshes permission-dependent UI state each time it is invoked with a lifecycle owner. It
 * writes the storage and notification permission results into their state holders, sets
 * isToShowSkip to the storage result, and calls onDismissDialog once both permissions are granted.
 * The two variants differ only in the owner type p1 is cast to and the empty object returned.
 */
package app.screens

import android.content.Context
import runtime.StateHolder
import app.lifecycle.LifecycleOwnerHolder
import app.lifecycle.LifecycleOwnerWrapper
import app.ui2.UiHelper
import functions.Function0
import functions.Function1
import runtime.setValue

class PermissionLifecycleEffect(val storageCheckedState: StateHolder, val context: Context, val notificationCheckedState: StateHolder, val isToShowSkip: StateHolder, val onDismissDialog: Function0<Unit>, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(variant) 
        {
            0->{
                // A wrong owner type makes this cast throw ClassCastException before any state is
                // written.
                p1 as LifecycleOwnerWrapper
                storageCheckedState.setValue(UiHelper.hasStoragePermission(context))
                notificationCheckedState.setValue(UiHelper.hasNotificationPermission(context))
                isToShowSkip.setValue(UiHelper.hasStoragePermission(context))
                // Permissions are queried again here rather than read back from the states, and
                // dismissal runs only after all three states have been set.
                if (UiHelper.hasStoragePermission(context) && UiHelper.hasNotificationPermission(
                        context
                    )
                ) {
                    onDismissDialog.invoke()
                }
                return EmptyLifecycleObserver()
            }
            else->{
                p1 as LifecycleOwnerHolder
                storageCheckedState.setValue(UiHelper.hasStoragePermission(context))
                notificationCheckedState.setValue(UiHelper.hasNotificationPermission(context))
                isToShowSkip.setValue(UiHelper.hasStoragePermission(context))
                if (UiHelper.hasStoragePermission(context) && UiHelper.hasNotificationPermission(
                        context
                    )
                ) {
                    onDismissDialog.invoke()
                }
                // The other branch returns EmptyLifecycleObserver instead.
                return EmptyCallbackHolder()
            }
        }
    }
}
