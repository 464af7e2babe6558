package likeus

import android.app.Activity
import androidx.compose.runtime.Composer
import app.media2.UpdateViewModel
import app.ui.UiHelpers

/** The like-us (rate us) dialog, as the navigation host calls it. */
object LikeUsDialogs {
    /** The like-us dialog for [activity] (UiHelpers.ShowMainDialog). */
    @JvmStatic
    fun likeUsDialog(activity: Activity, viewModel: UpdateViewModel, composer: Composer, changed: Int) =
        UiHelpers.ShowMainDialog(activity, viewModel, composer, changed)
}
