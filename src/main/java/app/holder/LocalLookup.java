/*
 * Finds a value for a key by walking up from this node through its ancestors, and then through
 * each parent owner's chain. Along the way it asks every node of the matching kind whether its
 * handler provides the key. The first handler whose C reports the key supplies the value through
 * G. If no handler does, the key's own function is called as the fallback. Implementers get
 * NoLocal as their default handler, which provides nothing.
 */
package app.holder;

import I0.H_2;
import I0.b0_2;
import I0.m_2;
import I0.n_2;
import I0.x0_2;

import j0.l;

public interface LocalLookup extends AlignmentCalculator, m_2 {
    default M1.a_2 getDefaultHandler() {
        return NoLocal.INSTANCE;
    }

    @Override
    default Object d(FunctionHolder functionHolder) {
        // The default method assumes the implementing object is also an l node; any other
        // implementer fails this cast.
        l node = (l) this;
        // Both checks test the same attached flag, so the walk expects to start from an attached
        // node.
        if (!node.c.H) {
            F0.a_2.a("ModifierLocal accessed from an unattached node");
        }
        if (!node.c.H) {
            F0.a_2.b("visitAncestors called on an unattached node");
        }
        l ancestor = node.c.i;
        H_2 owner = I0.f_2.w(this);
        while (owner != null) {
            // An owner is searched only when bit 32 is set in g of its chain's head. Within it,
            // only ancestors with bit 32 in f are examined.
            if ((((l) owner.Z.f).g & 32) != 0) {
                for (; ancestor != null; ancestor = ancestor.i) {
                    if ((ancestor.f & 32) != 0) {
                        l candidate = ancestor;
                        Y.e_2 pending = null;
                        // Delegating nodes are flattened. A single matching delegate replaces
                        // candidate directly, while two or more are collected in pending and taken
                        // out one at a time.
                        while (candidate != null) {
                            if (candidate instanceof LocalLookup) {
                                LocalLookup lookup = (LocalLookup) candidate;
                                if (lookup.getDefaultHandler().C(functionHolder)) {
                                    // The search stops at the first, nearest provider, so a closer
                                    // node hides any farther one that also provides the key.
                                    return lookup.getDefaultHandler().G(functionHolder);
                                }
                            } else if (((candidate.f) & 32) != 0 && (candidate instanceof n_2)) {
                                int count = 0;
                                for (l delegate = ((n_2) candidate).J; delegate != null; delegate = delegate.j) {
                                    if (((delegate.f) & 32) != 0) {
                                        count++;
                                        if (count == 1) {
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
            // Moves on to the parent owner and continues from its chain. When there is no parent
            // or no chain, ancestor becomes null, and the loop ends once owner is null.
            owner = owner.v();
            if (owner != null) {
                b0_2 chain = owner.Z;
                if (chain != null) {
                    ancestor = (x0_2) chain.e;
                    continue;
                }
            }
            ancestor = null;
        }
        // Fallback when no provider is found: the key's function is called, so every key must
        // carry a function of this type.
        return ((v4.a_2) functionHolder.function).invoke();
    }
}
