/*
 * Lets a composer plus an Integer changed-flags argument re-run ComposeUtils.OnLifecycleEvent with
 * the stored owner, action and mode; the Integer is only cast, never read.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.photo.ui.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import W.ComposerUtils;

public final class LifecycleActionInvoker implements Function2 {
    public final LifecycleOwner owner;
    public final Function1 action;
    public final int mode;

    public LifecycleActionInvoker(LifecycleOwner owner, Function1 action, int mode) {
        this.owner = owner;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming flags are ignored: the stored mode, with bit 0 forced on, is what gets
        // adjusted and passed down.
        int changed = ComposerUtils.updateChangedFlags(mode | 1);
        ComposeUtils.OnLifecycleEvent(owner, action, composer, changed);
        return Unit.INSTANCE;
    }
}
