/*
 * Describes one promoted app as a data class, so entries compare and copy by value. The extra
 * read-only properties only expose the same fields under the names other ad code reads, and
 * isInstalled asks PromoRegistry about the package.
 */
package app.ads

import android.content.Context

/**
 * One promoted app of PromoRegistry (not the app's view model; the name is the one the ad code
 * uses): its code in the StaticNativeAdsList preference, title, package, and the resources its
 * cards and banners show.
 */
data class MainViewModel(
    val code: String,
    val title: String,
    val packageName: String,
    /** Square app icon of the promo card. */
    val icon: Int,
    /** App-name string shown as the card title and on its button. */
    val buttonText: Int,
    /** Promotional line under the title. */
    val adTokenText: Int,
    /** Extra line joined after [adTokenText] for the PDF promo; null for the others. */
    val titlePreferTitle: Int?,
    /** Wide banner image of the house ad. */
    val ad_bg: Int,
    /** Round icon placed over the promo dialog's card. */
    val appInfoIcon: Int,
) {
    /** The package whose install state decides the button label (open or install). */
    val status: String get() = packageName

    /** The house-ad view of this entry, as showAdCard reads it. */
    val imageRes: Int get() = ad_bg
    /**
     * These four are other names for icon, title, buttonText and adTokenText, so any change to
     * those fields shows through them.
     */
    val iconRes: Int get() = icon
    val name: String get() = title
    val titleRes: Int get() = buttonText
    val descriptionRes: Int get() = adTokenText

    /** The icon the promo dialog draws over its card. */
    val iconResId: Int get() = appInfoIcon

    /** Whether the promoted app is installed on this device. */
    fun isInstalled(context: Context): Boolean = PromoRegistry.isInstalled(context, packageName)
}

/** The promo record under the names the promo dialog and the house-ad card take it by. */
typealias AppDataHolder = MainViewModel

/**
 * pickHouseAd returns this type, so a house ad is simply one of these promo entries.
 */
typealias HouseAd = MainViewModel
