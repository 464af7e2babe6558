/*
 * Holds three ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.focusedBody, ButtonSlotContent.OUTLINED_BUTTON_8 and
 * ButtonSlotContent.BUTTON_9.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class ItemLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    public static final ComposableLambdaWrapper thirdLambda;

    static {
        EmptyComposable body = EmptyComposable.focusedBody;
        firstLambda = new ComposableLambdaWrapper(-1627602531, body, false);
        secondLambda = new ComposableLambdaWrapper(-965811604, ButtonSlotContent.OUTLINED_BUTTON_8, false);
        thirdLambda = new ComposableLambdaWrapper(-1991880786, ButtonSlotContent.BUTTON_9, false);
    }
}
