package widgets

/** A house-ad entry of PromoRegistry (app.ads.MainViewModel) shown as the static banner. */
typealias StaticBanner = app.ads.MainViewModel
