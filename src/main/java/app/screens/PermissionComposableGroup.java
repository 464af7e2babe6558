package app.screens;

public abstract class PermissionComposableGroup {
    public static final e0.c_2 headerLambda;
    public static final e0.c_2 iconLambda;
    public static final e0.c_2 labelLambda;
    public static final e0.c_2 footerLambda;

    static {
        // Reading ComposableContent here runs its static setup first, unless the two classes
        // trigger each other's initialization in a cycle.
        ComposableContent contentI = ComposableContent.groupHeaderContent;
        headerLambda = new e0.c_2(1358822466, contentI, false);
        ComposableContent contentJ = ComposableContent.groupIconContent;
        iconLambda = new e0.c_2(-1502641984, contentJ, false);
        ComposableContent contentO = ComposableContent.groupLabelContent;
        labelLambda = new e0.c_2(-1333495157, contentO, false);
        ComposableContent contentP = ComposableContent.groupFooterContent;
        // All four lambdas are built once at class load and shared.
        footerLambda = new e0.c_2(-1930885495, contentP, false);
    }
}
