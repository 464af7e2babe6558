/*
 * Holds two composable lambdas built once at class initialization. They wrap ScreenSlots.BANNER
 * and ScreenSlots.FOOTER, each with a fixed key and the tracking flag set to false.
 */
package app.screens;

public abstract class BannerLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bannerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;


    static {
        bannerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(940955408, false, ScreenSlots.BANNER);
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-283162769, false, ScreenSlots.FOOTER);
    }
}
