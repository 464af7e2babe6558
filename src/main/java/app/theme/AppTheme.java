/*
 * Holds one complete set of theme colours as packed longs: 23 base colours fixed by the
 * constructor, plus alias fields. Each alias copies a base colour or a mode-independent
 * ColorValues constant, so screens can read one colour under several names. AppTheme2 builds a
 * light and a dark instance from ColorValues and provides the matching one through a composition
 * local, which this class also exposes under two static names. Every alias follows from the base
 * colours, so equals, hashCode and toString work on those 23 alone, in declaration order.
 */
package app.theme;

import h0.w_2;

import q0.p_2;

public final class AppTheme implements AppThemeColors {
    /**
     * Base colours in constructor order. These 23 are the whole state that equals, hashCode and
     * toString read, and AppTheme2 fills them from the light or dark ColorValues set.
     */
    public final long background;
    public final long container;
    public final long iconTint;
    public final long boxColor;
    public final long grayText;
    public final long text;
    /**
     * The static black and white pair gets the same ColorValues constants in both of AppTheme2's
     * instances, so it does not change with the mode.
     */
    public final long staticBlackColor;
    public final long staticWhiteColor;
    /**
     * Kept apart from divider: dividerColor copies divider, never this field.
     */
    public final long horizontalDividerColor;
    public final long usageTipsCardColor;
    public final long usageTipsCardArrowColor;
    public final long settingCardArrowColor;
    public final long statusBarColor;
    public final long happyColor;
    public final long unhappyColor;
    public final long nativeAdsDes;
    public final long divider;
    public final long navigationColor;
    public final long scanCircleBgColor;
    public final long redGradientFirst;
    public final long redGradientSecond;
    public final long iUnderStandBgColor;
    /**
     * Last constructor argument, and the one colour hashCode adds without a multiply after it.
     */
    public final long storageColor;

    /*
     * The names callers read the colours by. Each is one of the 23 colours above or a colour shared
     * by both modes (ColorValues.accentColor, badgeColor, staticWhiteColor), so equals, hashCode and
     * toString, which cover the 23, still cover them.
     */
    public final long textColor;
    public final long textPrimary;
    public final long primaryText;
    public final long primary;
    public final long titleColor;
    public final long headerTextColor;
    public final long bodyTextColor;
    public final long OtherScreenTextColourBlackWhite;
    public final long secondaryText;
    public final long secondaryTextColor;
    public final long captionColor;
    public final long secondaryColor;
    public final long iconColor;
    public final long contentColor;
    public final long backgroundColor;
    public final long screenBackground;
    public final long topBarColor;
    public final long surfaceColor;
    public final long cardColor;
    public final long sheetBackground;
    public final long SheetBackgroundColour;
    public final long rowColor;
    public final long dividerColor;
    public final long gradientStart;
    public final long gradientEnd;
    public final long accentColor;
    public final long buttonColor;
    public final long outlinedButtonColor;
    public final long outlinedButtonTextColor;
    public final long outlinedLabelColor;
    public final long textButtonColor;
    public final long buttonContentColor;
    public final long buttonTextColor;
    public final long badgeContentColor;
    public final long badgeColor;

    /**
     * The composition local that provides the current scheme (AppTheme2.customColorsLocal), under
     * the names callers read it by. AppTheme2 sets both once it has made the local; reading
     * AppTheme2.customColorsLocal here makes AppTheme2 make it when this class is loaded first.
     */
    public static androidx.compose.runtime.ProvidableCompositionLocal LocalAppColors;
    public static androidx.compose.runtime.ProvidableCompositionLocal localColors;

    static {
        // When AppTheme2 initializes first, its new AppTheme calls run this block while
        // AppTheme2.customColorsLocal is still unset. Both fields then hold null until AppTheme2
        // overwrites them.
        LocalAppColors = AppTheme2.customColorsLocal;
        localColors = AppTheme2.customColorsLocal;
    }

    /**
     * Arguments map one-to-one onto the base fields in declaration order. The alias fields are
     * then filled from them, so all state comes from these 23 values plus ColorValues.accentColor
     * and badgeColor.
     */
    public AppTheme(long background, long container, long iconTint, long boxColor,
                    long grayText, long text, long staticBlackColor, long staticWhiteColor,
                    long horizontalDividerColor, long usageTipsCardColor, long usageTipsCardArrowColor,
                    long settingCardArrowColor, long statusBarColor, long happyColor, long unhappyColor,
                    long nativeAdsDes, long divider, long navigationColor, long scanCircleBgColor,
                    long redGradientFirst, long redGradientSecond, long iUnderStandBgColor,
                    long storageColor) {
        this.background = background;
        this.container = container;
        this.iconTint = iconTint;
        this.boxColor = boxColor;
        this.grayText = grayText;
        this.text = text;
        this.staticBlackColor = staticBlackColor;
        this.staticWhiteColor = staticWhiteColor;
        this.horizontalDividerColor = horizontalDividerColor;
        this.usageTipsCardColor = usageTipsCardColor;
        this.usageTipsCardArrowColor = usageTipsCardArrowColor;
        this.settingCardArrowColor = settingCardArrowColor;
        this.statusBarColor = statusBarColor;
        this.happyColor = happyColor;
        this.unhappyColor = unhappyColor;
        this.nativeAdsDes = nativeAdsDes;
        this.divider = divider;
        this.navigationColor = navigationColor;
        this.scanCircleBgColor = scanCircleBgColor;
        this.redGradientFirst = redGradientFirst;
        this.redGradientSecond = redGradientSecond;
        this.iUnderStandBgColor = iUnderStandBgColor;
        this.storageColor = storageColor;
        // Eight names mirror text, including primary, which here is a text colour and not an
        // accent, so changing text moves all of them.
        this.textColor = text;
        this.textPrimary = text;
        this.primaryText = text;
        this.primary = text;
        this.titleColor = text;
        this.headerTextColor = text;
        this.bodyTextColor = text;
        this.OtherScreenTextColourBlackWhite = text;
        // Four secondary and caption names mirror grayText.
        this.secondaryText = grayText;
        this.secondaryTextColor = grayText;
        this.captionColor = grayText;
        this.secondaryColor = grayText;
        // iconTint feeds both the icon and the content name.
        this.iconColor = iconTint;
        this.contentColor = iconTint;
        // Three names take background, so the top bar follows the screen background and not
        // statusBarColor.
        this.backgroundColor = background;
        this.screenBackground = background;
        this.topBarColor = background;
        // Surfaces, cards and both sheet names share container.
        this.surfaceColor = container;
        this.cardColor = container;
        this.sheetBackground = container;
        this.SheetBackgroundColour = container;
        // rowColor takes boxColor; horizontalDividerColor has no alias.
        this.rowColor = boxColor;
        this.dividerColor = divider;
        // The gradient names carry the red gradient pair in order, with the first colour as the
        // start.
        this.gradientStart = redGradientFirst;
        this.gradientEnd = redGradientSecond;
        // Accent-based names read ColorValues directly, so light and dark instances hold the same
        // accent whatever arguments were passed.
        this.accentColor = ColorValues.accentColor;
        this.buttonColor = ColorValues.accentColor;
        this.outlinedButtonColor = ColorValues.accentColor;
        // The labels of the accent-filled bordered buttons (the promoted app's INSTALL, the no-data
        // screen's DialogButtonContent).
        this.outlinedButtonTextColor = staticWhiteColor;
        this.outlinedLabelColor = staticWhiteColor;
        this.textButtonColor = ColorValues.accentColor;
        // Content and text colours on buttons and badges follow the staticWhiteColor argument,
        // which AppTheme2 passes as one constant for both modes.
        this.buttonContentColor = staticWhiteColor;
        this.buttonTextColor = staticWhiteColor;
        this.badgeContentColor = staticWhiteColor;
        // The only alias taken from ColorValues.badgeColor.
        this.badgeColor = ColorValues.badgeColor;
    }

    /**
     * Returns the base text colour, which every primary-text alias also holds.
     */
    public final long getText() {
        return this.text;
    }

    /**
     * Compares the 23 base colours one by one with p_2.c, in declaration order, and returns false
     * at the first mismatch. Aliases need no check because each copies a base colour or a shared
     * constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test only accepts AppTheme itself.
        if (!(other instanceof AppTheme)) return false;
        AppTheme that = (AppTheme) other;
        
        long thisBackground = this.background;
        long thatBackground = that.background;
        if (!p_2.c(thisBackground, thatBackground)) {
            return false;
        }
        
        long thisContainer = this.container;
        long thatContainer = that.container;
        if (!p_2.c(thisContainer, thatContainer)) {
            return false;
        }
        
        long thisIconTint = this.iconTint;
        long thatIconTint = that.iconTint;
        if (!p_2.c(thisIconTint, thatIconTint)) {
            return false;
        }
        
        long thisBoxColor = this.boxColor;
        long thatBoxColor = that.boxColor;
        if (!p_2.c(thisBoxColor, thatBoxColor)) {
            return false;
        }
        
        long thisGrayText = this.grayText;
        long thatGrayText = that.grayText;
        if (!p_2.c(thisGrayText, thatGrayText)) {
            return false;
        }
        
        long thisText = this.text;
        long thatText = that.text;
        if (!p_2.c(thisText, thatText)) {
            return false;
        }
        
        long thisStaticBlackColor = this.staticBlackColor;
        long thatStaticBlackColor = that.staticBlackColor;
        if (!p_2.c(thisStaticBlackColor, thatStaticBlackColor)) {
            return false;
        }
        
        long thisStaticWhiteColor = this.staticWhiteColor;
        long thatStaticWhiteColor = that.staticWhiteColor;
        if (!p_2.c(thisStaticWhiteColor, thatStaticWhiteColor)) {
            return false;
        }
        
        long thisHorizontalDividerColor = this.horizontalDividerColor;
        long thatHorizontalDividerColor = that.horizontalDividerColor;
        if (!p_2.c(thisHorizontalDividerColor, thatHorizontalDividerColor)) {
            return false;
        }
        
        long thisUsageTipsCardColor = this.usageTipsCardColor;
        long thatUsageTipsCardColor = that.usageTipsCardColor;
        if (!p_2.c(thisUsageTipsCardColor, thatUsageTipsCardColor)) {
            return false;
        }
        
        long thisUsageTipsCardArrowColor = this.usageTipsCardArrowColor;
        long thatUsageTipsCardArrowColor = that.usageTipsCardArrowColor;
        if (!p_2.c(thisUsageTipsCardArrowColor, thatUsageTipsCardArrowColor)) {
            return false;
        }
        
        long thisSettingCardArrowColor = this.settingCardArrowColor;
        long thatSettingCardArrowColor = that.settingCardArrowColor;
        if (!p_2.c(thisSettingCardArrowColor, thatSettingCardArrowColor)) {
            return false;
        }
        
        long thisStatusBarColor = this.statusBarColor;
        long thatStatusBarColor = that.statusBarColor;
        if (!p_2.c(thisStatusBarColor, thatStatusBarColor)) {
            return false;
        }
        
        long thisHappyColor = this.happyColor;
        long thatHappyColor = that.happyColor;
        if (!p_2.c(thisHappyColor, thatHappyColor)) {
            return false;
        }
        
        long thisUnhappyColor = this.unhappyColor;
        long thatUnhappyColor = that.unhappyColor;
        if (!p_2.c(thisUnhappyColor, thatUnhappyColor)) {
            return false;
        }
        
        long thisNativeAdsDes = this.nativeAdsDes;
        long thatNativeAdsDes = that.nativeAdsDes;
        if (!p_2.c(thisNativeAdsDes, thatNativeAdsDes)) {
            return false;
        }
        
        long thisDivider = this.divider;
        long thatDivider = that.divider;
        if (!p_2.c(thisDivider, thatDivider)) {
            return false;
        }
        
        long thisNavigationColor = this.navigationColor;
        long thatNavigationColor = that.navigationColor;
        if (!p_2.c(thisNavigationColor, thatNavigationColor)) {
            return false;
        }
        
        long thisScanCircleBgColor = this.scanCircleBgColor;
        long thatScanCircleBgColor = that.scanCircleBgColor;
        if (!p_2.c(thisScanCircleBgColor, thatScanCircleBgColor)) {
            return false;
        }
        
        long thisRedGradientFirst = this.redGradientFirst;
        long thatRedGradientFirst = that.redGradientFirst;
        if (!p_2.c(thisRedGradientFirst, thatRedGradientFirst)) {
            return false;
        }
        
        long thisRedGradientSecond = this.redGradientSecond;
        long thatRedGradientSecond = that.redGradientSecond;
        if (!p_2.c(thisRedGradientSecond, thatRedGradientSecond)) {
            return false;
        }
        
        long thisIUnderStandBgColor = this.iUnderStandBgColor;
        long thatIUnderStandBgColor = that.iUnderStandBgColor;
        if (!p_2.c(thisIUnderStandBgColor, thatIUnderStandBgColor)) {
            return false;
        }
        
        long thisStorageColor = this.storageColor;
        long thatStorageColor = that.storageColor;
        if (!p_2.c(thisStorageColor, thatStorageColor)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same 23 colours, in the same order, that equals compares, and leaves the aliases
     * out for the same reason.
     */
    @Override
    public final int hashCode() {
        int colorStable = p_2.l_2;
        // Each step folds the next color into the running hash with multiplier 31
        int hash = w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(w_2.e(Long.hashCode(this.background)
                * 31, 31, this.container), 31, this.iconTint), 31, this.boxColor), 31, this.grayText), 31, this.text), 31,
                this.staticBlackColor), 31, this.staticWhiteColor), 31, this.horizontalDividerColor), 31,
                this.usageTipsCardColor), 31, this.usageTipsCardArrowColor), 31, this.settingCardArrowColor), 31,
                this.statusBarColor), 31, this.happyColor), 31, this.unhappyColor), 31, this.nativeAdsDes), 31,
                this.divider), 31, this.navigationColor), 31, this.scanCircleBgColor), 31, this.redGradientFirst), 31,
                this.redGradientSecond), 31, this.iUnderStandBgColor);
        // storageColor is added outside the nested folds, so it is the one colour with no multiply
        // by 31 after it.
        return Long.hashCode(this.storageColor) + hash;
    }

    /**
     * Prints the 23 base colours, each formatted by p_2.i, under the label CustomColorScheme
     * rather than the class name. Aliases do not appear.
     */
    @Override
    public final String toString() {
        String background = p_2.i(this.background);
        String container = p_2.i(this.container);
        String iconTint = p_2.i(this.iconTint);
        String boxColor = p_2.i(this.boxColor);
        String grayText = p_2.i(this.grayText);
        String text = p_2.i(this.text);
        String staticBlackColor = p_2.i(this.staticBlackColor);
        String staticWhiteColor = p_2.i(this.staticWhiteColor);
        String horizontalDividerColor = p_2.i(this.horizontalDividerColor);
        String usageTipsCardColor = p_2.i(this.usageTipsCardColor);
        String usageTipsCardArrowColor = p_2.i(this.usageTipsCardArrowColor);
        String settingCardArrowColor = p_2.i(this.settingCardArrowColor);
        String statusBarColor = p_2.i(this.statusBarColor);
        String happyColor = p_2.i(this.happyColor);
        String unhappyColor = p_2.i(this.unhappyColor);
        String nativeAdsDes = p_2.i(this.nativeAdsDes);
        String divider = p_2.i(this.divider);
        String navigationColor = p_2.i(this.navigationColor);
        String scanCircleBgColor = p_2.i(this.scanCircleBgColor);
        String redGradientFirst = p_2.i(this.redGradientFirst);
        String redGradientSecond = p_2.i(this.redGradientSecond);
        String iUnderStandBgColor = p_2.i(this.iUnderStandBgColor);
        String storageColor = p_2.i(this.storageColor);
        // w_2.m starts the builder and each w_2.r appends a value and then the next label, so each
        // label string must name the value that follows it.
        StringBuilder sb = w_2.m("CustomColorScheme(background=", background, ", container=", container, ", iconTint=");
        w_2.r(sb, iconTint, ", boxColor=", boxColor, ", grayText=");
        w_2.r(sb, grayText, ", text=", text, ", staticBlackColor=");
        w_2.r(sb, staticBlackColor, ", staticWhiteColor=", staticWhiteColor, ", horizontalDividerColor=");
        w_2.r(sb, horizontalDividerColor, ", usageTipsCardColor=", usageTipsCardColor, ", usageTipsCardArrowColor=");
        w_2.r(sb, usageTipsCardArrowColor, ", settingCardArrowColor=", settingCardArrowColor, ", statusBarColor=");
        w_2.r(sb, statusBarColor, ", happyColor=", happyColor, ", unhappyColor=");
        w_2.r(sb, unhappyColor, ", nativeAdsDes=", nativeAdsDes, ", divider=");
        w_2.r(sb, divider, ", navigationColor=", navigationColor, ", scanCircleBgColor=");
        w_2.r(sb, scanCircleBgColor, ", redGradientFirst=", redGradientFirst, ", redGradientSecond=");
        w_2.r(sb, redGradientSecond, ", iUnderStandBgColor=", iUnderStandBgColor, ", storageColor=");
        // Appends storageColor and the closing bracket, then returns the finished string.
        return androidx.recyclerview.widget.c_2.n(sb, storageColor, ")");
    }
}
