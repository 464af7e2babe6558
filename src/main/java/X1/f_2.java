/*
 * Ends one effect when its composition leaves, choosing by the int mode set at construction which
 * of two jobs dispose() does. The three Object fields are cast to what that job needs. In modes 0
 * and 1, owner is a lifecycle owner, second is the observer registered on it, and third is a Ref
 * cell holding the pending pause or stop result. In mode 2, owner is the dialog navigator, second
 * is a back stack entry, and third is the snapshot list of dialogs on screen. The fields are read
 * only inside dispose().
 */
package X1;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;
import kotlin.jvm.internal.Ref;

/**
 * The onDispose results of the lifecycle effects and of the dialog host under R8's name (written in
 * Java because DialogNavigator.onTransitionComplete is internal to navigation-compose).
 * Mode 0 / 1 (LifecycleResumeEffect / LifecycleStartStopEffect): stop observing the owner and run
 * the pending pause (stop) step. Mode 2 (DialogHost): the dialog's entry finished its transition
 * and leaves the visible dialogs.
 */
public final class f_2 implements DisposableEffectResult {
    /**
     * Its type depends on mode: a LifecycleOwner in modes 0 and 1, a DialogNavigator in mode 2. A
     * mismatch surfaces as a ClassCastException in dispose().
     */
    private final Object owner;
    private final int mode;
    private final Object second;
    private final Object third;

    public f_2(Object owner, int mode, Object second, Object third) {
        this.owner = owner;
        this.mode = mode;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispose() {
        if (mode == 2) {
            // The same entry is both reported to the navigator and removed from the list, in that
            // order.
            NavBackStackEntry entry = (NavBackStackEntry) second;
            ((DialogNavigator) owner).onTransitionComplete$navigation_compose_release(entry);
            ((SnapshotStateList<NavBackStackEntry>) third).remove(entry);
            // This return keeps the dialog objects from reaching the lifecycle casts below.
            return;
        }
        ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleObserver) second);
        // A null element means no result was stored, and then neither branch runs anything.
        Object result = ((Ref.ObjectRef<Object>) third).element;
        // Mode 0 takes the pause branch; every other mode that gets here, 1 included, takes the
        // stop branch.
        if (mode == 0) {
            if (result != null) ((LifecyclePauseOrDisposeEffectResult) result).runPauseOrOnDisposeEffect();
        } else {
            if (result != null) ((LifecycleStopOrDisposeEffectResult) result).runStopOrDisposeEffect();
        }
    }
}
