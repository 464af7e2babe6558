package app.model

/** One promoted app of PromoRegistry (its icon, name and package), as the promo cards take it. */
typealias CardItem = app.ads.MainViewModel
