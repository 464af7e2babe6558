/*
 * Publishes Compose UI's node factory and node setter functions as static fields, read once when
 * the class initialises. nodeFactory gives a fresh node, and each setter then takes that node and
 * one value (measure policy, locals, key hash or modifier) and returns Unit. The key hash is a
 * boxed Integer, so a Java int is autoboxed when passed.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose UI's ComposeUiNode.Companion: the node constructor and setters used when a layout node is emitted by hand. */
public final class NodeProperties {
    /** ComposeUiNode.Constructor. */
    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /**
     * Holds only static fields, so no instance is ever made.
     */
    private NodeProperties() {
    }
}
