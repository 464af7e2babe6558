/*
 * Static composable lambdas built at class load. headerLambda wraps ScreenSlots.HEADER, iconLambda
 * draws the placeholder image from MessageContent.errorContent, and buttonLambda shows the error
 * message text from MessageContent.infoContent.
 */
package app.screens;

public abstract class HeaderLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambda;


    static {
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(133210459, false, ScreenSlots.HEADER);
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(333524726, false, MessageContent.errorContent);
        buttonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1383393941, false, MessageContent.infoContent);
    }
}
