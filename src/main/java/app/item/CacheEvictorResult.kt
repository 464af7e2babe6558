package app.item

/**
 * The feature whose usage record an eviction effect resets (app.ui3.ToastEffect hands it to
 * MainViewModel.cacheEvictorDelete): a [FeatureType].
 */
typealias CacheEvictorResult = FeatureType
