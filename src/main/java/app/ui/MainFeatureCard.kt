/*
 * Shows a scan's progress for one route label. It looks up the label's ScanSession once and
 * collects three of its flows, progress, total and completed, as Compose state. After each
 * composition it writes whether the scan is still running back into the caller's state. The ring
 * is built once as a local composable and placed in either a Row or a Column, so both layouts
 * share one ring.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media2.MainViewModel
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.ui3.ScanSession
import runtime.uncheckedCast

/**
 * The scan screen's progress card (app.ui3.ScanBody, through ComposableContentWrapper): the
 * progress ring of the scan of route [label], [thirdSize] across, in [firstColor] on
 * [secondColor], with [leadingContent] (the share done) in its middle, and [trailingContent] (the
 * texts and the stop button) beside it when [enabled] (landscape) or under it, [secondSize] apart,
 * on the theme's background padded by [firstSize]. [afterGrantNotiPermission] holds whether the
 * scan still runs.
 */
@Composable
fun MainFeatureCard(
    firstSize: Dp,
    secondSize: Dp,
    thirdSize: Dp,
    firstColor: Color,
    secondColor: Color,
    enabled: Boolean,
    theme: AppTheme,
    label: String,
    mainViewModel: MainViewModel,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    afterGrantNotiPermission: MutableState<*>,
) {
    // The theme must be an AppThemeColors; any other AppTheme makes this cast throw
    // ClassCastException before anything is drawn.
    val colors = theme as AppThemeColors
    // Keyed on label: recompositions with the same label reuse one session, while a new label
    // looks up a new session and restarts the three collections below.
    val session = remember(label) { ScanSession.of(label) }
    val progress by session.progress.collectAsState()
    val total by session.total.collectAsState()
    val done by session.completed.collectAsState()
    // SideEffect runs after every composition that succeeds, so the caller's state always ends up
    // as the negation of completed: true while the scan runs, false once completed turns true. The
    // unchecked cast allows writing a Boolean into the star-projected state.
    SideEffect { uncheckedCast<MutableState<Any?>>(afterGrantNotiPermission).value = !done }
    val ring = @Composable {
        Box(Modifier.size(thirdSize), contentAlignment = Alignment.Center) {
            // A positive total selects the determinate ring, fed with progress and total. While
            // total is still 0 or below, the indeterminate spinner fills the same box in the same
            // two colours.
            if (total > 0) {
                app.utils.ProgressRing(thirdSize.value, progress, total, secondColor, 10f, firstColor, 10f, 0.sp, Color(0), "", null, 0.sp, Color(0), false, colors)
            } else {
                CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = firstColor, trackColor = secondColor, strokeWidth = 10.dp)
            }
            // Composed after the ring inside the centred Box, so the leading content sits on top
            // of the ring at its centre.
            leadingContent()
        }
    }
    // Padding comes after background in the chain, so the background covers the whole area and
    // only the content is inset by firstSize.
    Box(Modifier.fillMaxSize().background(colors.background).padding(firstSize), contentAlignment = Alignment.Center) {
        // Both branches keep the same order, ring first and then trailing content; only the axis
        // along which secondSize spaces them changes.
        if (enabled) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(secondSize)) {
                ring()
                trailingContent()
            }
        } else {
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(secondSize),
            ) {
                ring()
                trailingContent()
            }
        }
    }
}
