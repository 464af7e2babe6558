/*
 * Holds three ComposableLambdaWrapper singletons, built once in the static initializer. They wrap
 * the shared EmptyComposable.nullBody, ButtonSlotContent.OUTLINED_BUTTON_0 and
 * ButtonSlotContent.BUTTON_1.
 */
package app.filter;

import lambdas.ComposableLambdaWrapper;

public abstract class PanelLambdas {
    public static final ComposableLambdaWrapper firstLambda;

    public static final ComposableLambdaWrapper secondLambda;

    public static final ComposableLambdaWrapper thirdLambda;

    static {
        EmptyComposable body = EmptyComposable.nullBody;
        firstLambda = new ComposableLambdaWrapper(370106556, body, false);
        secondLambda = new ComposableLambdaWrapper(2080077517, ButtonSlotContent.OUTLINED_BUTTON_0, false);
        thirdLambda = new ComposableLambdaWrapper(-881846325, ButtonSlotContent.BUTTON_1, false);
    }
}
