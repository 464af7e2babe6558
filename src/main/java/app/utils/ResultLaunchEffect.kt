package app.utils

import android.content.Context
import app.item.FeatureType
import app.media2.MainViewModel
import kotlin.jvm.internal.s_2
import kotlin.jvm.internal.w_2
import kotlinx.coroutines.CoroutineScope

/**
 * The effect a scan result screen runs once when it opens: when the screen's feature has results
 * ([isScanning] set by UiHelpers.ShowScreenByIdentifier), the scan is recorded in the feature usage
 * table (its last scan time, which the engagement notifications read). A screen without a feature
 * ([scanType] null) records nothing.
 */
class ResultLaunchEffect(
    private val scanType: w_2,
    private val isScanning: s_2,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val featureType = scanType.c as FeatureType? ?: return
        if (isScanning.c) {
            viewModel.recordFeatureScan(featureType)
        }
    }
}
