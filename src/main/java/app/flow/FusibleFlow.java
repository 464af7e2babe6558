/*
 * A Flow that can produce a derived Flow for a given context and two ints.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int i, int i2);
}
