/*
 * Exposes the ComposeUiNode companion's node factory and property setters, which work together
 * when a layout node is emitted: the constructor creates the node, and the setters apply its
 * measure policy, resolved composition locals, modifier and composite key hash. Each is available
 * as a static field read once at class load and as a static method that reads the companion again
 * on each call. The letters differ between the two forms. Field b is the constructor, but method b
 * returns the key-hash setter, which is field g.
 */
package I0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose UI's ComposeUiNode.Companion (node constructor and setters used when a layout node is
 * emitted by hand), both as fields and as getters.
 */
public final class j_2 {
    /** ComposeUiNode.Constructor. */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * The private constructor leaves only the static members to be used.
     */
    private j_2() {
    }

    /** ComposeUiNode.Constructor. */
    public static Function0<ComposeUiNode> a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static Function2<ComposeUiNode, Integer, Unit> b() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    public static Function2<ComposeUiNode, MeasurePolicy, Unit> c() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    /** ComposeUiNode.SetModifier. */
    public static Function2<ComposeUiNode, Modifier, Unit> d() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> e() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }
}
