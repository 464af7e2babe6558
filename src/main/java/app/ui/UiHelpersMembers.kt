package app.ui

import app.viewmodel.LikeUsViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The like-us dialog's visibility (UpdateViewModel.showDialogFlow) under the name UiHelpers hides it by. */
val LikeUsViewModel.showLikeUsDialog: MutableStateFlow<Boolean>
    get() = showDialogFlow
