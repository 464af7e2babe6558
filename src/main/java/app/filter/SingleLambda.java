/*
 * Holds one ComposableLambdaWrapper singleton that wraps ButtonSlotContent.CARD_ICON_7. It is
 * built once in the static initializer.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class SingleLambda {
    public static final ComposableLambdaWrapper firstLambda;

    static {
        firstLambda = new ComposableLambdaWrapper(884321637, ButtonSlotContent.CARD_ICON_7, false);
    }
}
