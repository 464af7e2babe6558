/*
 * A cancellation exception that carries an integer reason code, fixed at construction.
 */
package app.worker;

import java.util.concurrent.CancellationException;

public final class WorkerStoppedException extends CancellationException {
    public final int reason;

    public WorkerStoppedException(int reason) {
        this.reason = reason;
    }
}
