/*
 * Holds two ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.pressedBody and ButtonSlotContent.BUTTON_4.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class ToolbarLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    static {
        EmptyComposable body = EmptyComposable.pressedBody;
        firstLambda = new ComposableLambdaWrapper(355996819, body, false);
        secondLambda = new ComposableLambdaWrapper(1133855652, ButtonSlotContent.BUTTON_4, false);
    }
}
