/*
 * Holds two ComposableLambdaWrapper singletons, built once in the static initializer. One wraps
 * the shared EmptyComposable.hoveredBody and the other wraps ButtonSlotContent.BUTTON_10.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class ButtonLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    static {
        EmptyComposable body = EmptyComposable.hoveredBody;
        firstLambda = new ComposableLambdaWrapper(1139824260, body, false);
        secondLambda = new ComposableLambdaWrapper(-1293640992, ButtonSlotContent.BUTTON_10, false);
    }
}
