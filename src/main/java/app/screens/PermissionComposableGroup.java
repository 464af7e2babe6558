/*
 * Builds four composable lambda holders once, when the class loads, around the group's header,
 * icon, label and footer content. Each holder has its own fixed integer group key and is not
 * tracked, so callers share these instances instead of building new ones. Each key must stay
 * distinct and unchanged, since composition matches groups by key.
 */
package app.screens;

public abstract class PermissionComposableGroup {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda;

    static {
        ComposableContent contentI = ComposableContent.groupHeaderContent;
        // The integer is the group key and false turns tracking off; the other three holders
        // follow the same pattern with their own keys.
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1358822466, false, contentI);
        ComposableContent contentJ = ComposableContent.groupIconContent;
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1502641984, false, contentJ);
        ComposableContent contentO = ComposableContent.groupLabelContent;
        labelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1333495157, false, contentO);
        ComposableContent contentP = ComposableContent.groupFooterContent;
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1930885495, false, contentP);
    }
}
