/*
 * A no-argument callback that runs the captured MultiActionRunnable and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgAction implements Function0 {
    /**
     * Selects a switch branch, but both branches only invoke the action, so every value gives the
     * same behavior.
     */
    public final int caseIndex;
    public final MultiActionRunnable action;

    public ZeroArgAction(MultiActionRunnable multiActionRunnable, int i) {
        this.caseIndex = i;
        this.action = multiActionRunnable;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
