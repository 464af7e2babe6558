package app.ui

import android.content.Context
import app.ui2.UiHelper

/** Opens the system page where the user grants this app all-files access (UiHelper.openAllFilesAccessSettings). */
fun openAllFilesAccessSettings(context: Context) = UiHelper.openAllFilesAccessSettings(context)
