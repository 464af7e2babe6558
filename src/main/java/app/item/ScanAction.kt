package app.item

/** The feature a started operation is recorded under: the FeatureType enum under the name the folder scan uses. */
typealias ScanAction = FeatureType
