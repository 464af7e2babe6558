/*
 * Presents the colour scheme's long colour values as Compose Colors through default getters, so an
 * implementing class needs only the long fields. Every getter casts the receiver to AppTheme,
 * reads one long and wraps its bits as an unsigned value. Several names share one field, and two
 * read a fixed accent instead of the receiver. Values are computed on each read, so they follow
 * any change to the fields. The companion gives composables the scheme provided through
 * LocalAppTheme.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour scheme (AppTheme) read as Compose Colors. AppTheme implements it: Kotlin code that
 * draws with material3 takes the scheme by this type, while compiled-shape code reads AppTheme's
 * long fields of the same names.
 */
interface AppThemeColors {
    /**
     * Because of the cast, only AppTheme can serve as the receiver; any other implementer throws
     * ClassCastException on its first read. toULong leaves the bits unchanged, so each long must
     * already hold Compose's packed Color value, not an ARGB int.
     */
    val background: Color get() = Color((this as AppTheme).background.toULong())
    val container: Color get() = Color((this as AppTheme).container.toULong())
    val iconTint: Color get() = Color((this as AppTheme).iconTint.toULong())
    val boxColor: Color get() = Color((this as AppTheme).boxColor.toULong())
    val grayText: Color get() = Color((this as AppTheme).grayText.toULong())
    val text: Color get() = Color((this as AppTheme).text.toULong())
    val staticBlackColor: Color get() = Color((this as AppTheme).staticBlackColor.toULong())
    val staticWhiteColor: Color get() = Color((this as AppTheme).staticWhiteColor.toULong())
    val horizontalDividerColor: Color get() = Color((this as AppTheme).horizontalDividerColor.toULong())
    val usageTipsCardColor: Color get() = Color((this as AppTheme).usageTipsCardColor.toULong())
    val usageTipsCardArrowColor: Color get() = Color((this as AppTheme).usageTipsCardArrowColor.toULong())
    val settingCardArrowColor: Color get() = Color((this as AppTheme).settingCardArrowColor.toULong())
    val statusBarColor: Color get() = Color((this as AppTheme).statusBarColor.toULong())
    val happyColor: Color get() = Color((this as AppTheme).happyColor.toULong())
    val unhappyColor: Color get() = Color((this as AppTheme).unhappyColor.toULong())
    val nativeAdsDes: Color get() = Color((this as AppTheme).nativeAdsDes.toULong())
    val divider: Color get() = Color((this as AppTheme).divider.toULong())
    val navigationColor: Color get() = Color((this as AppTheme).navigationColor.toULong())
    val scanCircleBgColor: Color get() = Color((this as AppTheme).scanCircleBgColor.toULong())
    val redGradientFirst: Color get() = Color((this as AppTheme).redGradientFirst.toULong())
    val redGradientSecond: Color get() = Color((this as AppTheme).redGradientSecond.toULong())
    val iUnderStandBgColor: Color get() = Color((this as AppTheme).iUnderStandBgColor.toULong())
    val storageColor: Color get() = Color((this as AppTheme).storageColor.toULong())
    val textColor: Color get() = Color((this as AppTheme).textColor.toULong())
    val textPrimary: Color get() = Color((this as AppTheme).textPrimary.toULong())
    val primaryText: Color get() = Color((this as AppTheme).primaryText.toULong())
    /**
     * primaryTextColor, onSurface and titleTextColor all read the text field, so they always equal
     * text.
     */
    val primaryTextColor: Color get() = Color((this as AppTheme).text.toULong())
    val primary: Color get() = Color((this as AppTheme).primary.toULong())
    val onSurface: Color get() = Color((this as AppTheme).text.toULong())
    val titleColor: Color get() = Color((this as AppTheme).titleColor.toULong())
    val titleTextColor: Color get() = Color((this as AppTheme).text.toULong())
    val headerTextColor: Color get() = Color((this as AppTheme).headerTextColor.toULong())
    val bodyTextColor: Color get() = Color((this as AppTheme).bodyTextColor.toULong())
    val OtherScreenTextColourBlackWhite: Color get() = Color((this as AppTheme).OtherScreenTextColourBlackWhite.toULong())
    val secondaryText: Color get() = Color((this as AppTheme).secondaryText.toULong())
    val secondaryTextColor: Color get() = Color((this as AppTheme).secondaryTextColor.toULong())
    /**
     * textSecondary and subTitleTextColor both read grayText rather than fields of their own.
     */
    val textSecondary: Color get() = Color((this as AppTheme).grayText.toULong())
    val subTitleTextColor: Color get() = Color((this as AppTheme).grayText.toULong())
    val captionColor: Color get() = Color((this as AppTheme).captionColor.toULong())
    val secondaryColor: Color get() = Color((this as AppTheme).secondaryColor.toULong())
    val iconColor: Color get() = Color((this as AppTheme).iconColor.toULong())
    /**
     * closeIconColor reads iconTint, so it always matches iconTint.
     */
    val closeIconColor: Color get() = Color((this as AppTheme).iconTint.toULong())
    val contentColor: Color get() = Color((this as AppTheme).contentColor.toULong())
    val backgroundColor: Color get() = Color((this as AppTheme).backgroundColor.toULong())
    val screenBackground: Color get() = Color((this as AppTheme).screenBackground.toULong())
    val topBarColor: Color get() = Color((this as AppTheme).topBarColor.toULong())
    /**
     * surface and cardBackground both read container, so they always equal container.
     */
    val surface: Color get() = Color((this as AppTheme).container.toULong())
    val surfaceColor: Color get() = Color((this as AppTheme).surfaceColor.toULong())
    val cardColor: Color get() = Color((this as AppTheme).cardColor.toULong())
    val cardBackground: Color get() = Color((this as AppTheme).container.toULong())
    val sheetBackground: Color get() = Color((this as AppTheme).sheetBackground.toULong())
    val SheetBackgroundColour: Color get() = Color((this as AppTheme).SheetBackgroundColour.toULong())
    val rowColor: Color get() = Color((this as AppTheme).rowColor.toULong())
    /**
     * barBackground and buttonSecondary both read boxColor.
     */
    val barBackground: Color get() = Color((this as AppTheme).boxColor.toULong())
    val buttonSecondary: Color get() = Color((this as AppTheme).boxColor.toULong())
    val dividerColor: Color get() = Color((this as AppTheme).dividerColor.toULong())
    val gradientStart: Color get() = Color((this as AppTheme).gradientStart.toULong())
    val gradientEnd: Color get() = Color((this as AppTheme).gradientEnd.toULong())
    /**
     * happyTextColor reads happyColor, so it always equals happyColor.
     */
    val happyTextColor: Color get() = Color((this as AppTheme).happyColor.toULong())
    val accentColor: Color get() = Color((this as AppTheme).accentColor.toULong())
    /**
     * accent and primaryColor ignore the receiver and read ColorValues.accentColor, so, unlike
     * accentColor above, they do not depend on which scheme is read.
     */
    val accent: Color get() = Color(ColorValues.accentColor.toULong())
    val primaryColor: Color get() = Color(ColorValues.accentColor.toULong())
    val buttonColor: Color get() = Color((this as AppTheme).buttonColor.toULong())
    val outlinedButtonColor: Color get() = Color((this as AppTheme).outlinedButtonColor.toULong())
    val outlinedButtonTextColor: Color get() = Color((this as AppTheme).outlinedButtonTextColor.toULong())
    val outlinedLabelColor: Color get() = Color((this as AppTheme).outlinedLabelColor.toULong())
    val textButtonColor: Color get() = Color((this as AppTheme).textButtonColor.toULong())
    val buttonContentColor: Color get() = Color((this as AppTheme).buttonContentColor.toULong())
    val buttonTextColor: Color get() = Color((this as AppTheme).buttonTextColor.toULong())
    /**
     * labelColor reads staticWhiteColor.
     */
    val labelColor: Color get() = Color((this as AppTheme).staticWhiteColor.toULong())
    val badgeContentColor: Color get() = Color((this as AppTheme).badgeContentColor.toULong())
    val badgeColor: Color get() = Color((this as AppTheme).badgeColor.toULong())

    companion object {
        /** The scheme the nearest ThemeContent provides. */
        val colors: AppThemeColors
            // ReadOnlyComposable lets this read the local without a group of its own. It must be
            // called during composition and returns the scheme provided nearest above the caller.
            @Composable @ReadOnlyComposable get() = LocalAppTheme.current
    }
}
