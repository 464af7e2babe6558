/*
 * Wraps a FolderTypeToggleHandler as a Function0 that calls it with a fixed Boolean when invoked.
 * The kind set at construction picks that Boolean.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final FolderTypeToggleHandler callback;
    public final int kind;

    public ToggleAction(FolderTypeToggleHandler folderTypeToggleHandler, int i) {
        this.kind = i;
        this.callback = folderTypeToggleHandler;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pass false. Any other kind passes true; for example, kind 2 calls
        // callback.invoke(true).
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
