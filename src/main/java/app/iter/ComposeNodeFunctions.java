/*
 * Exposes Compose UI's layout-node factory and property setters as static Java function objects,
 * for code that emits a layout node itself: create the node with nodeFactory, then apply the
 * measure policy, composition locals, key hash and modifier setters to that node. The node is
 * typed as Object, so no type check happens at the call: each setter must be given the object
 * nodeFactory made.
 */
package app.iter;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.node.ComposeUiNode.Companion's node factory and setters under the names the
 * code reads (ComposeUiNode is internal to Kotlin callers, so the node is typed as Object here).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeNodeFunctions {
    /** ComposeUiNode.Constructor. */
    public static final Function0<Object> nodeFactory = (Function0) ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<Object, MeasurePolicy, Unit> setMeasurePolicy =
            (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<Object, CompositionLocalMap, Unit> setCompositionLocalMap =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<Object, Integer, Unit> setCompositeKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetModifier. */
    public static final Function2<Object, Modifier, Unit> setModifier =
            (Function2) ComposeUiNode.Companion.getSetModifier();

    // Private, as the class is only a holder of static fields.
    private ComposeNodeFunctions() {
    }
}
