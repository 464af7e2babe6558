/*
 * Holds the owner, four growable queues and a flag that keeps more than one update from being
 * queued. scheduleUpdate puts a runnable on the owner's queue once; nothing in this class clears
 * scheduled, so later calls do nothing until something else resets it. collectConsumers walks the
 * subtree under a root and gathers the observer nodes that read a key. It does not descend into a
 * subtree whose node provides that key itself.
 */
package app.holder;

import A.r0_2;

import I0.H_2;
import I0.c_2;
import I0.n_2;

import J0.y_2;

import j0.l;

import java.util.HashSet;

import v.E_2;

public final class LocalManager {

    public final y_2 owner;
    /**
     * Each of these four queues starts with room for 16 entries. This class only creates them;
     * none of its methods adds to them or reads them.
     */
    public final Y.e_2 invalidatedNodes;
    public final Y.e_2 observers;
    public final Y.e_2 invalidatedLayouts;
    public final Y.e_2 detachedNodes;
    /**
     * Set to true by the first scheduleUpdate call and never set back to false within this class.
     */
    public boolean scheduled;

    public LocalManager(y_2 owner) {
        this.owner = owner;
        this.invalidatedNodes = new Y.e_2(new c_2[16]);
        this.observers = new Y.e_2(new FunctionHolder[16]);
        this.invalidatedLayouts = new Y.e_2(new H_2[16]);
        this.detachedNodes = new Y.e_2(new FunctionHolder[16]);
    }

    // Collects the observer nodes below root that read key; a subtree whose node provides key itself is skipped.
    public static void collectConsumers(l root, FunctionHolder key, HashSet consumers) {
        if (!root.c.H) {
            F0.a_2.b("visitSubtreeIf called on an unattached node");
        }
        // Depth-first walk using an explicit stack instead of recursion, so deep trees do not grow
        // the call stack.
        Y.e_2 stack = new Y.e_2(new l[16]);
        l head = root.c;
        l child = head.j;
        if (child == null) {
            I0.f_2.b(stack, head);
        } else {
            stack.b(child);
        }
        nodes:
        while (true) {
            int size = stack.f;
            // The walk ends once the stack is empty.
            if (size == 0) {
                return;
            }
            size--;
            l node = (l) stack.k(size);
            // Nodes without bit 32 in g are not searched themselves, but their subtree is still
            // pushed at the loop's end.
            if ((node.g & 32) != 0) {
                for (l current = node; current != null; current = current.j) {
                    if ((current.f & 32) != 0) {
                        l candidate = current;
                        Y.e_2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof LocalLookup) {
                                LocalLookup lookup = (LocalLookup) candidate;
                                if (lookup instanceof c_2) {
                                    c_2 compatNode = (c_2) lookup;
                                    if (compatNode.I instanceof LocalObserver && compatNode.K.contains(key)) {
                                        consumers.add(lookup);
                                    }
                                }
                                // When this node provides key itself, the labelled continue skips
                                // the push at the end of the loop. Consumers below this nearer
                                // provider are therefore not collected.
                                if (lookup.getDefaultHandler().C(key)) {
                                    continue nodes;
                                }
                            } else if ((candidate.f & 32) != 0 && candidate instanceof n_2) {
                                l delegate = ((n_2) candidate).J;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.j) {
                                    if ((delegate.f & 32) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new Y.e_2(new l[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = I0.f_2.f(pending);
                        }
                    }
                }
            }
            I0.f_2.b(stack, node);
        }
    }

    public final void scheduleUpdate() {
        // Only the first call builds and queues a runnable; repeated calls return at once.
        if (!this.scheduled) {
            this.scheduled = true;
            r0_2 runnable = new r0_2(this, 5);
            E_2 queue = this.owner.N0;
            // The runnable is added only when queue.f returns a negative result for it.
            if (queue.f(runnable) < 0) {
                queue.a(runnable);
            }
        }
    }
}
