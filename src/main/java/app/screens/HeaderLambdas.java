package app.screens;

/**
 * Slots that reuse ScreenSlots and the shared MessageContent instances.
 */
public abstract class HeaderLambdas {
    public static final e0.c_2 headerLambda;
    public static final e0.c_2 iconLambda;
    public static final e0.c_2 buttonLambda;


    static {
        headerLambda = new e0.c_2(133210459, ScreenSlots.HEADER, false);
        // iconLambda wraps the error icon and buttonLambda the text case of MessageContent.
        iconLambda = new e0.c_2(333524726, MessageContent.errorContent, false);
        buttonLambda = new e0.c_2(1383393941, MessageContent.infoContent, false);
    }
}
