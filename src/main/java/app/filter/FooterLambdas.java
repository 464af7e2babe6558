/*
 * Holds two ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.errorBody and ButtonSlotContent.BUTTON_11.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class FooterLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    static {
        EmptyComposable body = EmptyComposable.errorBody;
        firstLambda = new ComposableLambdaWrapper(1036886196, body, false);
        secondLambda = new ComposableLambdaWrapper(-1036218312, ButtonSlotContent.BUTTON_11, false);
    }
}
