/*
 * Declares two abstract operations on a SlotOwner: one returns a boolean, the other returns an
 * array of continuations.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class WaiterQueue {
    public abstract boolean tryOffer(SlotOwner owner);

    public abstract Continuation[] takeWaiters(SlotOwner owner);
}
