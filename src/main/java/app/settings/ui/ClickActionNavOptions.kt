package app.settings.ui

import androidx.navigation.NavOptionsBuilder

/**
 * The welcome screen's policy-link click (app.gdpr.ClickAction) under the name BoundLambda casts
 * it to. ClickAction.kt in this package holds ClickAction2, a different class.
 */
typealias ClickAction = app.gdpr.ClickAction

/**
 * The navigate options block navigation.NavOptionsAction([case]) under the name UiActionLambda
 * builds it by (`ClickAction(12)`: pop FolderSelectScreen inclusive, then open the scan route
 * single top).
 */
fun ClickAction(case: Int): (NavOptionsBuilder) -> Unit = navigation.NavOptionsAction(case)
