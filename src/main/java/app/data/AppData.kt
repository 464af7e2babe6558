package app.data

/** A promoted app (code, title, packageName, icons) as PromoRegistry builds it, under the name the promo dialog uses. */
typealias AppData = app.ads.MainViewModel
