package app.common

import androidx.annotation.StringRes

/** A screen title for a top bar (app.screens.TitleContentLambda): the string resource [titleRes]. */
data class TitleModel(@StringRes val titleRes: Int)
