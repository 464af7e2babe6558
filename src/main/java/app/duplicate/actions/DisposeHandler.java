/*
 * Runs when a disposable effect leaves composition. It tests source with a check chosen by kind
 * and, when that check passes, sets target to false. Values 0 to 8 each pick a case, and any other
 * value falls to default. Every branch writes only Boolean.FALSE and only after a passing check,
 * so this never sets target to true and leaves it untouched when the check fails.
 */
package app.duplicate.actions;

import L2.H_2;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.DisposableEffectResult;
import app.lifecycle.LifecycleOwnerWrapper;

import app.ui2.UiHelper;

import app.util.ComposeViewHelpers;

import app.utils.AppComposeUtils;

public final class DisposeHandler implements DisposableEffectResult {
    /**
     * Selects the check used in dispose; anything outside 0 to 8, negatives included, uses the
     * default branch.
     */
    public final int kind;
    public final MutableState source;
    public final MutableState target;

    public DisposeHandler(LifecycleOwnerWrapper dispatcher, MutableState source, MutableState target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Cases 4 and 5 are identical. Case 1 is their opposite: it clears target when source
        // holds false rather than true.
        switch (this.kind) {
            case 0:
                if (UiHelper.isTrue(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                // This branch and cases 4 and 5 read source directly, so source must hold a
                // non-null Boolean or unboxing throws.
                if (!((Boolean) this.source.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                if (com.bumptech.glide.d_2.f(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 3:
                if (AppComposeUtils.isTrue(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 4:
                if (((Boolean) this.source.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 5:
                if (((Boolean) this.source.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 6:
                if (H_2.j(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 7:
                if (M1.a_2.q(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 8:
                if (ComposeViewHelpers.getBooleanState(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
            default:
                if (com.bumptech.glide.d_2.h(this.source)) {
                    this.target.setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
