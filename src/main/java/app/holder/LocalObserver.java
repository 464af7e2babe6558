/*
 * Callback type for nodes that are handed a value through observe; collectConsumers looks for this
 * type on a node's I.
 */
package app.holder;

import j0.k_2;

public interface LocalObserver extends k_2 {
    void observe(AlignmentCalculator value);
}
