/*
 * Lets Kotlin reach a work request builder's work spec by calling, from Java, a library getter
 * whose internal visibility hides it from Kotlin.
 */
package L2;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

/** Java access to WorkRequest.Builder's work spec, which work-runtime declares internal (Kotlin cannot name it). */
public final class WorkSpecAccess {
    /**
     * No instances are made; only the static accessor is used.
     */
    private WorkSpecAccess() {
    }

    /** The work spec the builder fills (WorkRequest.Builder.getWorkSpec$work_runtime_release). */
    public static WorkSpec workSpec(WorkRequest.Builder<?, ?> builder) {
        // Java sees the internal getter under its module-suffixed name and can call it directly.
        return builder.getWorkSpec$work_runtime_release();
    }
}
