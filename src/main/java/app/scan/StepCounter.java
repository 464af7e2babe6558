/*
 * Callback that grows a shared integer StateFlow on each call, in one of two ways chosen by mode.
 * Modes 2 and 3 count calls whose Integer argument is a multiple of limit, adding one up to a cap
 * held in step. Every other mode adds step while the value is below limit. The state must be a
 * MutableStateFlow holding a Number, and the argument must be a non-null Integer in every mode.
 */
package app.scan;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepCounter implements Function1 {
    public final int mode;
    public final int limit;
    public final StateFlow state;
    public final int step;

    /**
     * The two constructors differ only in the order of limit and state, and they set the same
     * fields.
     */
    public StepCounter(int limit, StateFlow state, int step, int mode) {
        this.mode = mode;
        this.limit = limit;
        this.state = state;
        this.step = step;
    }

    public StepCounter(StateFlow state, int limit, int step, int mode) {
        this.mode = mode;
        this.state = state;
        this.limit = limit;
        this.step = step;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        int lim = this.limit;
        int step = this.step;
        StateFlow st = this.state;
        Integer idx = (Integer) input;

        switch (mode) {
            case 0:
                idx.intValue();
                MutableStateFlow m0 = (MutableStateFlow) st;
                // In modes 0, 1 and default the check comes before adding, so the value can pass
                // lim: with lim 10 and step 5, a value of 8 becomes 13 and then stops growing.
                if (((Number) m0.getValue()).intValue() < lim) {
                    m0.setValue(((Number) m0.getValue()).intValue() + step);
                }
                return Unit.INSTANCE;

            case 1:
                idx.intValue();
                MutableStateFlow m2 = (MutableStateFlow) st;
                if (((Number) m2.getValue()).intValue() < lim) {
                    m2.setValue(((Number) m2.getValue()).intValue() + step);
                }
                return Unit.INSTANCE;

            case 2:
                // Here lim acts as a period and step as a cap: with lim 5 and step 3, arguments 0,
                // 5 and 10 raise the value from 0 to 3, and 15 leaves it at 3. A lim of 0 throws
                // ArithmeticException.
                if (idx.intValue() % lim == 0) {
                    MutableStateFlow m3 = (MutableStateFlow) st;
                    if (((Number) m3.getValue()).intValue() < step) {
                        m3.setValue(((Number) m3.getValue()).intValue() + 1);
                    }
                }
                return Unit.INSTANCE;

            case 3:
                if (idx.intValue() % lim == 0) {
                    MutableStateFlow m4 = (MutableStateFlow) st;
                    if (((Number) m4.getValue()).intValue() < step) {
                        m4.setValue(((Number) m4.getValue()).intValue() + 1);
                    }
                }
                return Unit.INSTANCE;

            default:
                idx.intValue();
                MutableStateFlow m1 = (MutableStateFlow) st;
                if (((Number) m1.getValue()).intValue() < lim) {
                    m1.setValue(((Number) m1.getValue()).intValue() + step);
                }
                return Unit.INSTANCE;
        }
    }
}
