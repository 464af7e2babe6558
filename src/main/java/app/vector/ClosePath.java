/*
 * Re-exports the one shared PathNode.Close instance as a static field; the private constructor
 * keeps the class from being instantiated.
 */
package app.vector;

import androidx.compose.ui.graphics.vector.PathNode;

/** Compose's PathNode.Close (the path's close command) under the name the code imports. */
public final class ClosePath {
    public static final PathNode.Close INSTANCE = PathNode.Close.INSTANCE;

    private ClosePath() {
    }
}
