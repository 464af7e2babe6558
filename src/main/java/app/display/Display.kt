package app.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.booleanResource
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Whether the app runs with its tablet layout (the isTablet bool resource, true on large screens). */
@Composable
fun isTablet(): Boolean = booleanResource(R.bool.isTablet)
