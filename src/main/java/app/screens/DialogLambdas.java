package app.screens;

/**
 * Shared composable slot instances, built once when the class loads and reused by every caller.
 */
public abstract class DialogLambdas {
    public static final e0.c_2 titleLambda = new e0.c_2(-891733239, ScreenSlots.TITLE, false);
    public static final e0.c_2 messageLambda = new e0.c_2(196499136, ScreenSlots.MESSAGE, false);

}
