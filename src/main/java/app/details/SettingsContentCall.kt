package app.details

import androidx.compose.runtime.Composer
import runtime.uncheckedCast

/** Runs a SettingsContentLambda (a composable lambda) with the composer held by hand. */
internal fun app.settings.ui.SettingsContentLambda.invoke(composer: Composer, changed: Int) =
    uncheckedCast<(Composer, Int) -> Unit>(this)(composer, changed)
