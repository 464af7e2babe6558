/*
 * Holds three ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.selectedBody, ButtonSlotContent.OUTLINED_BUTTON_2 and
 * ButtonSlotContent.BUTTON_3.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class DialogLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    public static final ComposableLambdaWrapper thirdLambda;

    static {
        EmptyComposable body = EmptyComposable.selectedBody;
        firstLambda = new ComposableLambdaWrapper(823843307, body, false);
        secondLambda = new ComposableLambdaWrapper(-1957506372, ButtonSlotContent.OUTLINED_BUTTON_2, false);
        thirdLambda = new ComposableLambdaWrapper(1992705594, ButtonSlotContent.BUTTON_3, false);
    }
}
