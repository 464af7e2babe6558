/*
 * Holds every fixed colour the theme uses as a packed long, each made once by l.c from an integer
 * when the class is first used. A light set and a dark set each supply one value per mode-specific
 * AppTheme argument. The static black, static white, accent and badge colours serve both modes.
 * AppTheme2 feeds the two sets to AppTheme, and AppTheme reads accentColor and badgeColor itself.
 */
package app.theme;

import q0.l;

public abstract class ColorValues {

    /**
     * Several light entries share an integer, for example lightContainer, lightStatusBar,
     * lightNavigation and lightIUnderStandBg. Each is its own field, so changing one leaves the
     * others as they are.
     */
    public static final long lightBackground = l.c(4294309626L);
    public static final long lightContainer = l.c(4294967295L);   // colorFFFFFF
    public static final long lightIconTint = l.c(4278190080L);   // color000000
    public static final long lightText = l.c(4278190080L);   // color000000
    public static final long lightBoxColor = l.c(4294309365L);   // colorFFF5F5F5
    public static final long lightGrayText = l.c(4284900966L);   // color666666
    public static final long lightHorizontalDivider = l.c(4287137928L);
    public static final long lightUsageTipsCard = l.c(4293981429L);
    public static final long lightUsageTipsCardArrow = l.c(4282478533L);
    public static final long lightSettingCardArrow = l.c(4278190080L);   // color000000
    public static final long lightStatusBar = l.c(4294967295L);   // colorFFFFFF
    public static final long lightHappy = l.c(4278617121L);
    public static final long lightUnhappy = l.c(4292815916L);
    public static final long lightNativeAdsDes = l.c(4287137928L);
    public static final long lightDivider = l.c(4292862442L);
    public static final long lightNavigation = l.c(4294967295L);   // colorFFFFFFFF
    public static final long lightScanCircleBg = l.c(4293519849L);
    public static final long lightRedGradientFirst = l.c(4294927936L);
    public static final long lightRedGradientSecond = l.c(4294904657L);
    public static final long lightIUnderStandBg = l.c(4294967295L);   // colorFFFFFFFF
    public static final long lightStorage = l.c(2163603194L);

    // Couleurs Mode Sombre
    public static final long darkBackground = l.c(4280954436L);
    public static final long darkContainer = l.c(4279375670L);
    /**
     * Built from the same integer as darkBackground, as are darkScanCircleBg and
     * darkIUnderStandBg, so these four show as one colour in the dark scheme.
     */
    public static final long darkBoxColor = l.c(4280954436L);
    public static final long darkGrayText = l.c(4292862442L);
    public static final long darkIconTint = l.c(4294967295L);   // colorFFFFFF
    public static final long darkText = l.c(4294967295L);   // colorFFFFFF
    public static final long darkHorizontalDivider = l.c(4294309626L);
    public static final long darkUsageTipsCard = l.c(4287137928L);
    public static final long darkUsageTipsCardArrow = l.c(4294967295L);   // colorFFFFFF
    public static final long darkSettingCardArrow = l.c(4294967295L);   // colorFFFFFF
    public static final long darkStatusBar = l.c(4287137928L);
    public static final long darkHappy = l.c(4294967295L);   // colorFFFFFF
    public static final long darkUnhappy = l.c(4287137928L);
    public static final long darkNativeAdsDes = l.c(4294638070L);
    public static final long darkDivider = l.c(4280887593L);
    public static final long darkNavigation = l.c(4287137928L);
    public static final long darkScanCircleBg = l.c(4280954436L);
    public static final long darkRedGradientFirst = l.c(4282072920L);
    public static final long darkRedGradientSecond = l.c(4279374612L);
    public static final long darkIUnderStandBg = l.c(4280954436L);
    public static final long darkStorage = l.c(2150248004L);

    // Couleurs communes Clair/Sombre
    public static final long staticBlackColor = l.c(4278190080L);   // color000000
    /**
     * Passed as staticWhiteColor to both AppTheme instances, where it also colours every button
     * label and badge content.
     */
    public static final long staticWhiteColor = l.c(4294967295L);   // colorFFFFFF
    // Accent of buttons, checkboxes and outlined labels, and the badge colour (the theme_color and
    // badge_background colour resources)
    public static final long accentColor = l.c(4294917450L);   // colorFFFF3D4A
    public static final long badgeColor = l.c(4293212469L);   // colorFFE53935

}
