/*
 * No-argument callback that calls action with the stored argument string and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgumentAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final String argument;

    public ArgumentAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = str;
    }

    public final Object invoke() {
        // Every kind value, including values outside 0 to 2, takes the same path, so kind does not
        // change the result.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
