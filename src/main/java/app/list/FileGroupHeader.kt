package app.list

import android.content.Context
import androidx.compose.runtime.Composable
import app.details.ResultGroupHeader
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme

/** The sticky header of one duplicate group ([ResultGroupHeader]). */
@Composable
fun FileGroupHeader(group: MainClass, viewModel: MainViewModel, context: Context, theme: AppTheme) =
    ResultGroupHeader(group, viewModel, context)
