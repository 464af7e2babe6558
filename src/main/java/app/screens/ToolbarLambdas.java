package app.screens;

/**
 * Slot that renders the shared cancel icon instance from MessageContent.
 */
public abstract class ToolbarLambdas {
    public static final e0.c_2 toolbarLambda = new e0.c_2(1249516988, MessageContent.cancelContent, false);
}
