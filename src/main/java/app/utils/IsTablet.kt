package app.utils

import androidx.compose.runtime.Composable

/** Whether the app runs with its tablet layout (app.display.isTablet). */
@Composable
fun isTablet(): Boolean = app.display.isTablet()
