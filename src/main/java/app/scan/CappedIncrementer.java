/*
 * Callback that raises a shared integer StateFlow by one on each call until it reaches a limit,
 * usable wherever a one-argument function is expected. The state must be a MutableStateFlow
 * holding a Number. The mode chosen at construction picks a switch branch, but all six branches do
 * the same read, compare and write.
 */
package app.scan;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CappedIncrementer implements Function1 {
    /**
     * Selects the switch branch; any value outside 0 to 4 falls to default, which behaves like the
     * rest.
     */
    public final int mode;
    public final StateFlow state;
    /**
     * Upper bound: a value that starts at or below it can reach it but never pass it.
     */
    public final int limit;

    public CappedIncrementer(StateFlow state, int limit, int mode) {
        this.mode = mode;
        this.state = state;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        int limit = this.limit;
        StateFlow state = this.state;
        ((Integer) p1).intValue();
        switch (mode) {
            case 0: {
                MutableStateFlow s = (MutableStateFlow) state;
                // Increments only while below limit: with limit 3, a value of 2 becomes 3 and a
                // value of 3 stays 3; a value already above limit is left as it is.
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableStateFlow s = (MutableStateFlow) state;
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStateFlow s = (MutableStateFlow) state;
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MutableStateFlow s = (MutableStateFlow) state;
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MutableStateFlow s = (MutableStateFlow) state;
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow s = (MutableStateFlow) state;
                if (((Number) s.getValue()).intValue() < limit) {
                    s.setValue(((Number) s.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
