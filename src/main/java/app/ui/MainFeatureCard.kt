package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.media.MediaUtils
import app.media2.MainViewModel
import app.theme.AppTheme
import app.theme.AppThemeColors

/**
 * The home screen's storage card: [label] over the used and total storage ("12 GB / 64 GB", from
 * [mainViewModel]'s device sizes) and, when [enabled], a bar of the used share in [firstColor] on
 * [secondColor], between [leadingContent] (its icon) and [trailingContent]. The card is padded by
 * [firstSize], the bar is [secondSize] high and the corners [thirdSize] round. The sizes are read
 * again when the card shows and each time [afterGrantNotiPermission] changes (a permission answer
 * may have changed what the app can see).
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
    val context = LocalContext.current
    val colors = theme as AppThemeColors
    LaunchedEffect(afterGrantNotiPermission.value) {
        mainViewModel.prepare(context)
        mainViewModel.updateStorageStatus(context)
    }
    val total = mainViewModel.totalDeviceSize.collectAsState().value
    val free = mainViewModel.freeDeviceSize.collectAsState().value
    val used = (total - free).coerceAtLeast(0L)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(thirdSize),
        colors = CardDefaults.cardColors(containerColor = colors.cardColor),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(firstSize),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(firstSize),
        ) {
            leadingContent()
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(firstSize / 2)) {
                Text(label, color = colors.textColor, fontSize = 16.sp, fontFamily = FontFamily(Font(2131296258)))
                Text(
                    MediaUtils.formatSize(context, used) + " / " + MediaUtils.formatSize(context, total),
                    color = colors.grayText,
                    fontSize = 13.sp,
                )
                if (enabled) {
                    LinearProgressIndicator(
                        progress = { if (total > 0) used.toFloat() / total else 0f },
                        modifier = Modifier.fillMaxWidth().height(secondSize),
                        color = firstColor,
                        trackColor = secondColor,
                    )
                }
            }
            trailingContent()
        }
    }
}
