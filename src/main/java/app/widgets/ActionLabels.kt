package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.details.SelectionSummaryButton

/** The bottom action of the flat result grids: a title over the selection summary ([SelectionSummaryButton]). */
@Composable
fun DetailsTitle(
    modifier: Modifier,
    title: String,
    subtitle: String,
    titleSize: TextUnit,
    subtitleSize: TextUnit,
    onClick: () -> Unit,
) = SelectionSummaryButton(modifier, title, subtitle, titleSize, subtitleSize, onClick)

/** The bottom action of the grouped result list: a title over the selection summary ([SelectionSummaryButton]). */
@Composable
fun VersionLabel(
    modifier: Modifier,
    title: String,
    subtitle: String,
    titleSize: TextUnit,
    subtitleSize: TextUnit,
    onClick: () -> Unit,
) = SelectionSummaryButton(modifier, title, subtitle, titleSize, subtitleSize, onClick)
