package app.scan

/** The feature a result or no-data screen reports on: the FeatureType enum under the name the result screens use. */
typealias ScanType = app.item.FeatureType
