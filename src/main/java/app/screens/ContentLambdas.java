package app.screens;

/**
 * Shared content slot, built once when the class loads.
 */
public abstract class ContentLambdas {
    public static final e0.c_2 contentLambda = new e0.c_2(1753831993, ScreenSlots.CONTENT, false);

}
