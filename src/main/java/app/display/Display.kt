package app.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.booleanResource

/** Whether the app runs with its tablet layout (the isTablet bool resource, true on large screens). */
@Composable
fun isTablet(): Boolean = booleanResource(2131034117)
