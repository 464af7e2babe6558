/*
 * Gives the exclude-types sheet one static entry per category. It takes an explicit composer and
 * change mask and draws that category through ExcludeTypeSection.
 */
package app.components

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.filter.ExcludeTypeSection
import app.theme.AppTheme
import runtime.composeWith

/** R8-merged static helpers under the name the exclude-types sheet uses: one category section. */
object CategorySection {
    /**
     * One category of the exclude-types sheet ([ExcludeTypeSection]). [sections] is the sheet's
     * list of categories; the section draws only its own.
     */
    @JvmStatic
    fun content(
        sections: SnapshotStateList<Any?>,
        enabled: Boolean,
        title: String,
        labels: Array<String>,
        selection: MutableState<Any?>,
        columns: Int,
        height: Float,
        context: Context,
        settings: AppTheme,
        onToggle: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // selection is the caller's MutableState, passed on as the same object, so any change the
        // section makes to it is seen by the sheet as well. The remaining values are forwarded in
        // order.
        ExcludeTypeSection(enabled, title, labels, selection, columns, height, context, settings, onToggle)
    }
}
