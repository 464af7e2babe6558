package app.screens;

/**
 * Banner and footer slots, built once from the ScreenSlots content.
 */
public abstract class BannerLambdas {
    public static final e0.c_2 bannerLambda;
    public static final e0.c_2 footerLambda;


    static {
        bannerLambda = new e0.c_2(940955408, ScreenSlots.BANNER, false);
        footerLambda = new e0.c_2(-283162769, ScreenSlots.FOOTER, false);
    }
}
