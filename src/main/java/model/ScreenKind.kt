package model

/** The feature a result screen belongs to (app.item.FeatureType), as the trash move records it. */
typealias ScreenKind = app.item.FeatureType
