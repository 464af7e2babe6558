/*
 * Persists the four category exclusion selections after a delay and then calls back the caller.
 * For each category, the stored set is loaded and compared with the current state, and a
 * MainViewModel flag is set on a difference. Only after that is the new set written as JSON. This
 * order matters because the comparison must see the old stored value. Finally, one preference and
 * showFilterIcon record whether any category still has an exclusion.
 */
package app.filter

import android.content.Context
import app.media2.MainViewModel
import app.prefs.ExcludePrefs

/**
 * Waits 200 ms, then, if [stage] is set, stores the excluded type indices of every category,
 * raises the matching change flag where the stored set differs from the current selection and
 * updates the filter-icon preference. Finally runs [applyChanges].
 */
internal class SaveExcludeTypesJob(
    val stage: Boolean,
    val settings: ExcludePrefs,
    val context: Context,
    val imageFilter: W.W_2,
    val audioFilter: W.W_2,
    val videoFilter: W.W_2,
    val docsFilter: W.W_2,
    val viewModel: MainViewModel,
    val applyChanges: () -> Unit,
) : suspend (G4.B_2) -> Unit {

    override suspend fun invoke(scope: G4.B_2) {
        G4.D_2.k(200L)

        // When stage is false, nothing is read or written, but applyChanges still runs.
        if (stage) {
            // Photo
            val existingImgExcluded = settings.loadExcludedImageTypes(context)
            // Flags are only ever set to true here; a match leaves them as they were. Each
            // category has its own flag: image sets isDuplicateDeleteDone, audio
            // isPhotoClearPending, video isVideoClearPending and docs isDocsClearPending.
            if (existingImgExcluded != (imageFilter.value as Iterable<*>).toSet()) {
                MainViewModel.isDuplicateDeleteDone.value = true
            }
            val set = (imageFilter.value as Iterable<*>).toSet()
            // ensurePrefs runs before each prefs!! access. If prefs is still null afterwards, the
            // !! throws, and the remaining saves and applyChanges are skipped.
            settings.ensurePrefs(context)
            val gson = settings.gson
            // Gson writes a Set of Ints as a JSON array, e.g. {1, 3} becomes [1,3]. apply queues
            // the write instead of blocking.
            val json = gson.toJson(set)
            settings.prefs!!.edit().putString("ExcludeImgTypeIndices", json).apply()

            // Audio
            val existingImgExcluded2 = settings.loadExcludedAudioTypes(context)
            if (existingImgExcluded2 != (audioFilter.value as Iterable<*>).toSet()) {
                MainViewModel.isPhotoClearPending.value = true
            }
            val set2 = (audioFilter.value as Iterable<*>).toSet()
            settings.ensurePrefs(context)
            val json2 = gson.toJson(set2)
            settings.prefs!!.edit().putString("ExcludeAudioTypeIndices", json2).apply()

            // Video
            val existingImgExcluded3 = settings.loadExcludedVideoTypes(context)
            if (existingImgExcluded3 != (videoFilter.value as Iterable<*>).toSet()) {
                MainViewModel.isVideoClearPending.value = true
            }
            val set3 = (videoFilter.value as Iterable<*>).toSet()
            settings.ensurePrefs(context)
            val json3 = gson.toJson(set3)
            settings.prefs!!.edit().putString("ExcludeVideoTypeIndices", json3).apply()

            // Docs
            val existingImgExcluded4 = settings.loadExcludedDocsTypes(context)
            if (existingImgExcluded4 != (docsFilter.value as Iterable<*>).toSet()) {
                MainViewModel.isDocsClearPending.value = true
            }
            val set4 = (docsFilter.value as Iterable<*>).toSet()
            settings.ensurePrefs(context)
            val json4 = gson.toJson(set4)
            settings.prefs!!.edit().putString("ExcludeDocsTypeIndices", json4).apply()

            // The filter icon is shown only while at least one type is excluded
            val imageEmpty = (imageFilter.value as Collection<*>).isEmpty()
            val model = viewModel
            if (imageEmpty && (audioFilter.value as Collection<*>).isEmpty() &&
                (videoFilter.value as Collection<*>).isEmpty() &&
                (docsFilter.value as Collection<*>).isEmpty()
            ) {
                settings.ensurePrefs(context)
                val editor = settings.prefs!!.edit()
                editor.putBoolean("IsToShowFilerIcOnExcludeTypes", false)
                editor.apply()
                // The same Boolean written to the preference is passed to showFilterIcon through
                // h, so the view model and the stored value agree.
                model.showFilterIcon.h(null, false)
            } else {
                settings.ensurePrefs(context)
                val editor = settings.prefs!!.edit()
                editor.putBoolean("IsToShowFilerIcOnExcludeTypes", true)
                editor.apply()
                model.showFilterIcon.h(null, true)
            }
        }
        // Runs after all writes when stage is set. An exception above, such as a failed cast on a
        // filter state, means it is never reached.
        applyChanges.invoke()
    }
}
