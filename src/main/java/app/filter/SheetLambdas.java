/*
 * Holds three ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.disabledBody, ButtonSlotContent.OUTLINED_BUTTON_5 and
 * ButtonSlotContent.BUTTON_6.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class SheetLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    public static final ComposableLambdaWrapper thirdLambda;

    static {
        EmptyComposable body = EmptyComposable.disabledBody;
        firstLambda = new ComposableLambdaWrapper(1405427606, body, false);
        secondLambda = new ComposableLambdaWrapper(-97244953, ButtonSlotContent.OUTLINED_BUTTON_5, false);
        thirdLambda = new ComposableLambdaWrapper(-268891291, ButtonSlotContent.BUTTON_6, false);
    }
}
